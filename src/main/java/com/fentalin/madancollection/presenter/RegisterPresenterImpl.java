/*
 * Registers a phone number with the device type, identifier and device token through the web API,
 * showing the shared Singleton progress dialog while the request runs on RxJava's IO scheduler.
 * Replies are handled on the Android main thread, and the view is told of success only when the
 * reply carries registration data.
 */
package com.fentalin.madancollection.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.fentalin.madancollection.api.WebAPiClientEndPoints;
import com.fentalin.madancollection.api.WebApiClient;
import com.fentalin.madancollection.model.register.RegisterResponse;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.viewinterfaces.RegisterView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenterImpl implements RegisterPresenter {
    private final Context context;
    private final RegisterView mView;

    public RegisterPresenterImpl(Context context, RegisterView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void registerUser(String apitoken, String phone, String deviceType, String deviceId, String deviceToken) {
        // The shared dialog is opened here, and every callback hides it.
        Singleton.getInstance().showProgressDialog(context, "Loading...");
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class).register(apitoken, phone, deviceType, deviceId, deviceToken).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<RegisterResponse>() {
            @Override
            public void onCompleted() {
                Singleton.getInstance().hideProgressDialog();
                mView.hideProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                Singleton.getInstance().hideProgressDialog();
                Log.i("TAG", "RegisterRespo: " + e.getLocalizedMessage());
                mView.hideProgressDialog();
                // A failure whose message equals this exact parse-error text, compared ignoring
                // case, is shown as a short toast instead of reaching the view's onError. Every
                // other failure goes to the view.
                if ("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 1 path $".equalsIgnoreCase(e.getLocalizedMessage())) {
                    Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    mView.onError(e.getLocalizedMessage());
                }

            }

            @Override
            public void onNext(RegisterResponse response) {
                Singleton.getInstance().hideProgressDialog();
                // A reply without registration data produces no callback to the view at all.
                if (response.getRegisterData() != null) {
                    mView.onSuccessfullyRegister(response.getRegisterData());
                }
            }
        });

    }
}
