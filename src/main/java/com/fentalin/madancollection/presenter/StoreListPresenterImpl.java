/*
 * Fetches the store list from the web API for a StoreListView. Before the request, the shared
 * Singleton dialog is hidden and reopened with a fetching message. The call runs on RxJava's IO
 * scheduler, and every callback, on the Android main thread, hides both the shared dialog and the
 * view's own.
 */
package com.fentalin.madancollection.presenter;

import android.content.Context;

import com.fentalin.madancollection.api.WebAPiClientEndPoints;
import com.fentalin.madancollection.api.WebApiClient;
import com.fentalin.madancollection.model.storelist.StoreListResponse;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.viewinterfaces.StoreListView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreListPresenterImpl implements StoreListPresenter {
    private final Context context;
    private final StoreListView mView;

    public StoreListPresenterImpl(Context context, StoreListView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getStoreList(String apitoken) {
        // Hiding first closes any shared dialog left open by an earlier call before the new one is
        // shown.
        Singleton.getInstance().hideProgressDialog();
        Singleton.getInstance().showProgressDialog(context, "Fetching Data...");
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).gertStoreList(apitoken).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<StoreListResponse>() {
            @Override
            public void onCompleted() {
                Singleton.getInstance().hideProgressDialog();
                mView.hideProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                Singleton.getInstance().hideProgressDialog();
                mView.hideProgressDialog();
                mView.onError(e.getLocalizedMessage());
            }

            @Override
            public void onNext(StoreListResponse response) {
                Singleton.getInstance().hideProgressDialog();
                mView.hideProgressDialog();
                // Any parsed reply is treated as success, and only its store list is passed on;
                // failures give the view the localized error message.
                mView.setStoreList(response.getStoreList());
            }
        });
    }
}
