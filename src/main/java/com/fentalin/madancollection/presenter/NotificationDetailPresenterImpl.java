/*
 * Fetches one notification's details and marks a notification as read through the web API,
 * delivering results to a NotificationDetailView. Each method builds a fresh Retrofit endpoint
 * proxy, runs the request on RxJava's IO scheduler and handles the reply on the Android main
 * thread, so the callbacks may touch views and show toasts. A status of 1 counts as success; any
 * other status shows the server's message as a toast.
 */
package com.fentalin.madancollection.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentalin.madancollection.api.WebAPiClientEndPoints;
import com.fentalin.madancollection.api.WebApiClient;
import com.fentalin.madancollection.model.notification.NotificationDetailResponse;
import com.fentalin.madancollection.model.notification.NotificationReadResponse;
import com.fentalin.madancollection.view.viewinterfaces.NotificationDetailView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationDetailPresenterImpl implements NotificationDetailPresenter {
    /**
     * Used only to show the failure toasts.
     */
    private final Context context;
    private final NotificationDetailView mView;

    public NotificationDetailPresenterImpl(Context context, NotificationDetailView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getNotificationDetail(String notificationId, String apitoken) {
        // The detail request shows the view's progress dialog first, and every callback below
        // hides it, so it closes on success, on a server-side failure or on a transport error.
        mView.showProgressDialog();
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).getNotificationDetail(notificationId, apitoken).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotificationDetailResponse>() {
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
            public void onNext(NotificationDetailResponse response) {
                mView.hideProgressDialog();
                // Example: status 1 passes the data to the view; status 0 leaves the view
                // untouched and toasts the response message instead.
                if (response.getStatus()==1) {
                    mView.setNotificationDetail(response.getData());
                } else {
                    Toast.makeText(context,response.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void readNotification(String notificationId, String apitoken) {
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).readNotification(notificationId, apitoken).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotificationReadResponse>() {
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
            public void onNext(NotificationReadResponse response) {
                mView.hideProgressDialog();
                // Success passes only the response message to the view, not any data.
                if (response.getStatus()==1) {
                    mView.onSucessfullyReadNotification(response.getMessage());
                } else {
                    Toast.makeText(context,response.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
