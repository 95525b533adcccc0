/*
 * Loads a customer's notifications and deletes single notifications through the web API, reporting
 * to a NotificationListView. Each call creates a new Retrofit endpoint proxy, performs the request
 * on RxJava's IO scheduler and observes the reply on the Android main thread. Status 1 is success.
 * For the list, any other status becomes a no-notifications signal, while for a deletion it
 * becomes a toast of the server's message.
 */
package com.fentalin.madancollection.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentalin.madancollection.api.WebAPiClientEndPoints;
import com.fentalin.madancollection.api.WebApiClient;
import com.fentalin.madancollection.model.notification.NotificationDeleteResponse;
import com.fentalin.madancollection.model.notification.NotificationListResponse;
import com.fentalin.madancollection.view.viewinterfaces.NotificationListView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationListPresenterImpl implements NotificationListPresenter {
    private final Context context;
    private final NotificationListView mView;

    public NotificationListPresenterImpl(Context context, NotificationListView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getNotificationList(String customerId, String apitoken, boolean showProgress) {
        // When showProgress is false no dialog is opened, but the callbacks still call
        // hideProgressDialog, so the view's hide has to cope with a dialog that is not showing.
        if (showProgress) {
            mView.showProgressDialog();
        }
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).getNotificationList(customerId, apitoken).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotificationListResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgressDialog();
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(NotificationListResponse response) {
                mView.hideProgressDialog();
                // Any status other than 1, whether an empty result or a server error, is reported
                // the same way through onNotNotificationAvailable, and the message is discarded.
                if (response.getStatus() == 1) {
                    mView.setNotificationList(response.getData());
                } else {
                    mView.onNotNotificationAvailable();
                }
            }
        });
    }

    @Override
    public void deleteNotification(String notificationId, String apitoken) {
        // Deletion always opens the dialog, and every callback path closes it.
        mView.showProgressDialog();
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).deleteNotification(notificationId, apitoken).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotificationDeleteResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgressDialog();
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(NotificationDeleteResponse response) {
                mView.hideProgressDialog();
                // Example: status 1 passes the server message to the view so it can react to the
                // removal; status 0 toasts that same message using the stored context.
                if (response.getStatus() == 1) {
                    mView.onSucessfullyDeleteNotification( response.getMessage());
                } else {
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
