/*
 * Loads a club member's profile, shopping totals and bonus amount, and requests an OTP. Each
 * request goes through a new endpoint proxy on the RxJava io scheduler, and results are delivered
 * to UserProfileView on the Android main thread. getUserDetails chains into getShoppingAmount once
 * the profile reply reports success, so a single call fills both the profile and the shopping
 * details. Replies with a false status are dropped silently, except in getOtp, which passes the
 * server message to onFailure.
 */
package com.fentalin.madancollection.presenter;

import android.content.Context;
import android.util.Log;

import com.fentalin.madancollection.api.WebAPiClientEndPoints;
import com.fentalin.madancollection.api.WebApiClient;
import com.fentalin.madancollection.model.OtpResponse;
import com.fentalin.madancollection.model.UserProfileDetailsBean;
import com.fentalin.madancollection.model.UserShoppingDetailsBean;
import com.fentalin.madancollection.model.club.ShopingBonusAmtModel;
import com.fentalin.madancollection.view.viewinterfaces.UserProfileView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserProfilePresenterImpl implements UserProfilePresenter {
  private final UserProfileView mView;
  private final Context context;
  int i=0;
  public UserProfilePresenterImpl(Context context, UserProfileView view) {
    this.context = context;
    this.mView = view;
  }

  @Override
  public void getUserDetails(boolean show,String hcode) {
    // The show flag only controls opening the dialog; every callback below still calls
    // hideProgressDialog, so the view must accept a hide with no dialog showing.
    if(show) {
      mView.showProgressDialog();
    }
    WebAPiClientEndPoints endPoints =
        new WebApiClient().retrofit1().create(WebAPiClientEndPoints.class);
    Observable<UserProfileDetailsBean> profileObservable = endPoints.UserDetailsService(hcode);
    profileObservable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<UserProfileDetailsBean>() {
          @Override
          public void onCompleted() {

            mView.hideProgressDialog();
          }

          @Override
          public void onError(Throwable e) {
            mView.hideProgressDialog();
            mView.onError(e.getLocalizedMessage());
            Log.i("TAG", "onErrorPieChart: "+e.getLocalizedMessage());
          }

          @Override
          public void onNext(UserProfileDetailsBean userProfileDetailsBean) {
            mView.hideProgressDialog();
            // When status is false, nothing reaches the view: no details and no error.
            if (userProfileDetailsBean.getStatus()) {
              mView.setUserProfiledetails(userProfileDetailsBean);
              // The second request starts only after the profile has been set, and it opens its
              // own progress dialog whatever the show flag was; for example, getUserDetails(false,
              // code) still shows a dialog while the shopping amount loads.
              getShoppingAmount(hcode);
            }
          }
        });
  }

  @Override
  public void getShoppingAmount(String hcode) {
    // Reached either directly or from getUserDetails, and both paths pass the same hcode.
    mView.showProgressDialog();
    WebAPiClientEndPoints endPoints =
        new WebApiClient().retrofit1().create(WebAPiClientEndPoints.class);
    Observable<UserShoppingDetailsBean> shoppingObservable = endPoints.UserShoppingAmountService(hcode);
    shoppingObservable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<UserShoppingDetailsBean>() {
          @Override
          public void onCompleted() {
            mView.hideProgressDialog();
          }

          @Override
          public void onError(Throwable e) {
            mView.hideProgressDialog();
            mView.onError(e.getLocalizedMessage());
            Log.i("TAG", "onErrorzX: "+e.getLocalizedMessage());
          }
          @Override
          public void onNext(UserShoppingDetailsBean shoppingBean) {
            mView.hideProgressDialog();
            // As with the profile, a false status leaves the view untouched.
            if (shoppingBean.getStatus()) {
              mView.setUserShoppingdetails(shoppingBean);
            }
          }
        });
  }

  @Override
  public void getShopingAmt(String hcode) {
    mView.showProgressDialog();
    WebAPiClientEndPoints endPoints =
        new WebApiClient().retrofit1().create(WebAPiClientEndPoints.class);
    // Uses a separate endpoint from getShoppingAmount and returns the bonus amount model; it is
    // not chained from getUserDetails.
    Observable<ShopingBonusAmtModel> bonusObservable = endPoints.getShopingAmt(hcode);
    bonusObservable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<ShopingBonusAmtModel>() {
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
          public void onNext(ShopingBonusAmtModel shopingBonusAmtModel) {
            mView.hideProgressDialog();
            if (shopingBonusAmtModel.getStatus()) {
              mView.setShopingAmt(shopingBonusAmtModel);
            }
          }
        });
  }

  @Override
  public void getOtp(String mobileNumber) {
    mView.showProgressDialog();
    WebAPiClientEndPoints endPoints =
        new WebApiClient().retrofit1().create(WebAPiClientEndPoints.class);
    Observable<OtpResponse> otpObservable = endPoints.getOtp(mobileNumber);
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
              // The code is read from the password field of OtpResponse, the same model the login
              // presenter uses for password recovery.
              mView.setOtp(otpResponse.getPassword());
            } else {
              // Unlike the login presenter, which shows a Toast, a refused OTP request is reported
              // through the view's onFailure, kept apart from onError, which handles network
              // failures.
              mView.onFailure(otpResponse.getErrMsg());
            }
          }
        });
  }
}
