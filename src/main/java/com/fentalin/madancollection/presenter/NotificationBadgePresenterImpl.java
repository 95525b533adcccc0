/*
 * Fetches a customer's notification badge count through retrofit() and passes it to a
 * NotificationBadgeCountView. The request runs on the IO scheduler, and the result is handled on
 * the Android main thread. Only a status of 1 updates the badge, and exceptions reach onError.
 */
package com.fentalin.madancollection.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.madancollection.api.WebAPiClientEndPoints;
import com.fentalin.madancollection.api.WebApiClient;
import com.fentalin.madancollection.model.notification.NotificationBadgeResponse;
import com.fentalin.madancollection.view.viewinterfaces.NotificationBadgeCountView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationBadgePresenterImpl implements NotificationBadgePresenter {

    /* Declare the global variables */
    private final NotificationBadgeCountView mView;
    private final Context context;

    public NotificationBadgePresenterImpl(Context context, NotificationBadgeCountView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getNotificationBadgeCount(String customerId, String token) {
        // Unlike the other presenters, this one shows no progress dialog before the request. The
        // callbacks still call hideProgressDialog, so the view's hide method must work when
        // nothing is showing.
        new WebApiClient().retrofit()
                .create(WebAPiClientEndPoints.class)
                .getNotificationBadgeCount(customerId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NotificationBadgeResponse>() {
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
                    public void onNext(NotificationBadgeResponse response) {
                        mView.hideProgressDialog();

                        // Any status other than 1 is dropped without a view call, so the view
                        // keeps its previous count and gets no error. For example, a status of 0
                        // leaves the badge unchanged.
                        if (response.getStatus() == 1)
                        {
                            mView.setNotificationBadgeCount(response.getBadgeCount());
                            Log.i("BadgeCOunt", "getNotificationBadgeCount"+response.getBadgeCount() );
                        }

                    }
                });
    }
}
