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
  private final Context context;

  public UserLoginPresenterImpl(Context context, ClubLoginView view) {
    this.context = context;
    this.mView = view;
  }

  @Override
  public void onClubLogin(String mobileNumber, String password) {
    mView.showProgressDialog();
    WebAPiClientEndPoints categoryService =
        new WebApiClient().retrofit1().create(WebAPiClientEndPoints.class);
    Observable<UserLoginBean> categoryBeanObservable = categoryService.UserLoginService(mobileNumber, password);
    categoryBeanObservable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<UserLoginBean>() {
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
          public void onNext(UserLoginBean categoryBean) {
            mView.hideProgressDialog();
            if (categoryBean.getStatus()) {
              Singleton.getInstance().saveValue(context, "categorydata", categoryBean.getHCode().toString());
              mView.onLoginSuccess();
            } else {
              Toast.makeText(context, categoryBean.getErrMsg(), Toast.LENGTH_SHORT).show();
            }
          }
        });
  }

  @Override
  public void getPassword(String mobileNumber) {
    mView.showProgressDialog();
    WebAPiClientEndPoints categoryService =
        new WebApiClient().retrofit1().create(WebAPiClientEndPoints.class);
    Observable<OtpResponse> OtpBeanObservable = categoryService.getPassword(mobileNumber);
    OtpBeanObservable.subscribeOn(Schedulers.io())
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
              mView.onSuccessfulGetPassword(otpResponse.getPassword());
            } else {
              Toast.makeText(context, otpResponse.getErrMsg(), Toast.LENGTH_SHORT).show();
            }
          }
        });
  }
}
