/*
 * Signs a club user in and recovers a password by mobile number, each through a new endpoint proxy
 * whose RxJava request runs on the io scheduler and answers on the Android main thread. Replies
 * flow to ClubLoginView callbacks. A successful login also stores the returned HCode through
 * Singleton under the key categorydata before telling the view.
 */
package com.fentalin.madancollection.presenter;

import android.content.Context;
import android.widget.Toast;

import com.fentalin.madancollection.api.WebAPiClientEndPoints;
import com.fentalin.madancollection.api.WebApiClient;
import com.fentalin.madancollection.model.OtpResponse;
import com.fentalin.madancollection.model.UserLoginBean;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.viewinterfaces.ClubLoginView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserLoginPresenterImpl implements UserLoginPresenter {
  private final ClubLoginView mView;
  /**
   * Needed for the Toasts shown on server-side refusals and for Singleton.saveValue.
   */
  private final Context context;

  public UserLoginPresenterImpl(Context context, ClubLoginView view) {
    this.context = context;
    this.mView = view;
  }

  @Override
  public void onClubLogin(String mobileNumber, String password) {
    mView.showProgressDialog();
    WebAPiClientEndPoints endPoints =
        new WebApiClient().retrofit1().create(WebAPiClientEndPoints.class);
    Observable<UserLoginBean> loginObservable = endPoints.UserLoginService(mobileNumber, password);
    loginObservable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<UserLoginBean>() {
          @Override
          public void onCompleted() {
            // On success RxJava calls both onNext and onCompleted, so hideProgressDialog runs
            // twice.
            mView.hideProgressDialog();
          }

          @Override
          public void onError(Throwable e) {
            mView.hideProgressDialog();
            // Only network or parsing errors reach mView.onError; a reply with status false is
            // shown as a Toast instead.
            mView.onError(e.getLocalizedMessage());
          }
          @Override
          public void onNext(UserLoginBean userLoginBean) {
            mView.hideProgressDialog();
            if (userLoginBean.getStatus()) {
              // The HCode is stored as a string under the key "categorydata", and it is saved
              // before onLoginSuccess is called.
              Singleton.getInstance().saveValue(context, "categorydata", userLoginBean.getHCode().toString());
              mView.onLoginSuccess();
            } else {
              // Toast needs the main thread, which observeOn provides; the view itself gets no
              // callback on this path.
              Toast.makeText(context, userLoginBean.getErrMsg(), Toast.LENGTH_SHORT).show();
            }
          }
        });
  }

  @Override
  public void getPassword(String mobileNumber) {
    mView.showProgressDialog();
    WebAPiClientEndPoints endPoints =
        new WebApiClient().retrofit1().create(WebAPiClientEndPoints.class);
    Observable<OtpResponse> otpObservable = endPoints.getPassword(mobileNumber);
    otpObservable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<OtpResponse>() {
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
          public void onNext(OtpResponse otpResponse) {
            mView.hideProgressDialog();
            if (otpResponse.isStatus()) {
              // The password comes back in the response body and is handed straight to the view.
              mView.onSuccessfulGetPassword(otpResponse.getPassword());
            } else {
              Toast.makeText(context, otpResponse.getErrMsg(), Toast.LENGTH_SHORT).show();
            }
          }
        });
  }
}
