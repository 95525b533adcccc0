/*
 * Profile-screen requests: user details, shopping and bonus amounts, and an OTP.
 */
package com.fentalin.madancollection.presenter;

public interface UserProfilePresenter {
  void getUserDetails(boolean show,String hcode);
  void getShoppingAmount(String hcode);
  void getShopingAmt(String hcode);
  void getOtp(String mobileNumber);
}
