/*
 * Sends a user's latitude and longitude to the server and passes the reply to a LocationViews. The
 * request goes through retrofit() on the IO scheduler, and the result is handled on the Android
 * main thread. A progress dialog wraps the call. The server's message goes to onSuccess or
 * onFailure depending on the status text, and exceptions go to onError.
 */
package com.fentalin.madancollection.presenter;

import android.content.Context;

import com.fentalin.madancollection.api.WebAPiClientEndPoints;
import com.fentalin.madancollection.api.WebApiClient;
import com.fentalin.madancollection.model.LocationModel;
import com.fentalin.madancollection.view.viewinterfaces.LocationViews;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationPresenterImpl implements LocationPresenter {

    /* Declare the global variables */
    private final LocationViews mView;
    private final Context context;

    public LocationPresenterImpl(Context context, LocationViews mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getUpdateLatLng(String lati,String longi,String user_id) {
        mView.showProgressDialog();
        WebApiClient webApiClient = new WebApiClient();
        // The endpoint takes user_id first, then latitude and longitude, while getUpdateLatLng
        // receives them as lati, longi, user_id.
        webApiClient
                .retrofit()
                .create(WebAPiClientEndPoints.class)
                .getUpdateLatLng(user_id,lati,longi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LocationModel>() {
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
                    public void onNext(LocationModel locationModel) {
                        mView.hideProgressDialog();

                        // Status is a String compared without regard to case, so "true" and "TRUE"
                        // both count as success. Any other text goes to onFailure with the same
                        // message field.
                        if (locationModel.getStatus().equalsIgnoreCase("true")) {
                            mView.onSuccess(locationModel.getMessage());
                        } else {
                            mView.onFailure(locationModel.getMessage());

                        }
                    }
                });
    }
}
