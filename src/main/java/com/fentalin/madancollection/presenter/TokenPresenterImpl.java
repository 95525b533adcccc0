/*
 * Exchanges a username and password for an API token through the web API, running the request on
 * RxJava's IO scheduler with callbacks on the Android main thread. On success, the token is stored
 * through the Singleton utility under the key apitoken before the view is notified, so the view
 * can read it back right away.
 */
package com.fentalin.madancollection.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.madancollection.api.WebAPiClientEndPoints;
import com.fentalin.madancollection.api.WebApiClient;
import com.fentalin.madancollection.model.apitoken.ApiTokenResponse;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.viewinterfaces.TokenView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TokenPresenterImpl implements TokenPresenter {
    /**
     * Passed to the Singleton when saving the token.
     */
    private final Context context;
    private final TokenView mView;

    public TokenPresenterImpl(Context context, TokenView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getApiToken(String username, String password) {
        // No dialog is opened here; the callbacks only hide the view's dialog.
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).getApiToken(username, password).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ApiTokenResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgressDialog();
                mView.onError(e.getLocalizedMessage());
                Log.i("TAG", "onErrorApiToken: "+e.getLocalizedMessage());


            }

            @Override
            public void onNext(ApiTokenResponse response) {
                mView.hideProgressDialog();
                // Saving must come before onSuccessfulyGetToken, since the view is not handed the
                // token and has to read the stored value.
                Singleton.getInstance().saveValue(context, "apitoken", response.getSuccess().getApiToken());
                mView.onSuccessfulyGetToken();
            }
        });

    }
}
