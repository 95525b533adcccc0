/*
 * Fetches a customer's brand purchase list and passes the outcome to a BrandPurViews.
 * getBrandPurList shows a progress dialog and sends the request through retrofit1 on the IO
 * scheduler. It handles the result on the Android main thread, so every view call runs on the UI
 * thread. The view gets onSuccess with the detail list only when the status is true and the list
 * has at least one entry. Otherwise the view gets onError, with either the server's errMsg or the
 * exception's message.
 */
package com.fentalin.madancollection.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.madancollection.api.WebAPiClientEndPoints;
import com.fentalin.madancollection.api.WebApiClient;
import com.fentalin.madancollection.model.club.BrandPurRes;
import com.fentalin.madancollection.view.viewinterfaces.BrandPurViews;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BrandPurPresenterImpl implements BrandPurPresenter {

    /* Declare the global variables */
    private final BrandPurViews mView;
    private final Context context;

    public BrandPurPresenterImpl(Context context, BrandPurViews mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getBrandPurList(String custCode) {
        mView.showProgressDialog();
        WebApiClient webApiClient = new WebApiClient();
        webApiClient
                .retrofit1()
                .create(WebAPiClientEndPoints.class)
                .getBrandPur(custCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BrandPurRes>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();
                        // RxJava ends a failed stream with onError instead of onCompleted, so the
                        // dialog has to be hidden here as well.
                        mView.onError(e.getLocalizedMessage());

                    }

                    @Override
                    public void onNext(BrandPurRes response) {
                        // The dialog is hidden here and again in onCompleted, so the view's
                        // hideProgressDialog must tolerate being called twice.
                        mView.hideProgressDialog();

                        if (response.getStatus()) {


                            // A true status with an empty list still goes to onError with errMsg.
                            // For example, a response with status true and zero details shows
                            // whatever errMsg the server sent.
                            if (response.getBranDetails().size() > 0) {

                                mView.onSuccess(response.getBranDetails());
                            } else {
                                Log.i("TAG", "onErrorPieChart: " + response.getErrMsg());

                                mView.onError(response.getErrMsg());
                            }

                        } else {
                            mView.onError(response.getErrMsg());
                        }
                    }
                });
    }
}
