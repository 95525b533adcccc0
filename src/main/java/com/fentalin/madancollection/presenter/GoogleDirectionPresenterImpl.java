/*
 * Requests a driving route between two coordinate strings and passes the parsed MapModel to a
 * GoogleDirectionView. It reads the API key from app resources and sends the request through
 * retrofit2, a client separate from retrofit1 and retrofit. The IO scheduler does the network
 * work, and the callbacks run on the Android main thread. drawPath receives the model, onFailure
 * covers a response with no status, and onError covers exceptions.
 */
package com.fentalin.madancollection.presenter;

import android.content.Context;

import com.fentalin.madancollection.R;
import com.fentalin.madancollection.api.WebAPiClientEndPoints;
import com.fentalin.madancollection.api.WebApiClient;
import com.fentalin.madancollection.model.map.MapModel;
import com.fentalin.madancollection.view.viewinterfaces.GoogleDirectionView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoogleDirectionPresenterImpl implements GoogleDirectionPresenter {

    /* Declare the global variables */
    private final GoogleDirectionView mView;
    private final Context context;

    public GoogleDirectionPresenterImpl(Context context, GoogleDirectionView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getDirection(String sourceLatLng, String destinationLatLng) {
        mView.showProgressDialog();
        // The key comes from the google_maps_key string resource, so the Context passed to the
        // constructor must be able to resolve app resources.
        String apikey = context.getString(R.string.google_maps_key);
        WebApiClient webApiClient = new WebApiClient();
        // The third and fourth arguments are fixed to false and "driving", so callers cannot
        // choose another travel mode.
        webApiClient
                .retrofit2()
                .create(WebAPiClientEndPoints.class)
                .getDirection(sourceLatLng, destinationLatLng, false, "driving", apikey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MapModel>() {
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
                    public void onNext(MapModel mapModel) {
                        mView.hideProgressDialog();

                        // Only a null status counts as failure. Any non-null status value reaches
                        // drawPath, which therefore receives responses whatever their status text
                        // says.
                        if (mapModel.getStatus() != null) {
                            mView.drawPath(mapModel);
                        } else {
                            mView.onFailure("Something went wrong");
                        }
                    }
                });
    }
}
