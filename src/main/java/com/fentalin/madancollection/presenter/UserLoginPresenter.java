/*
 * Login-screen actions: sign in by mobile number and password, or recover a password.
 */
package com.fentalin.madancollection.presenter;

public interface UserLoginPresenter {
  void onClubLogin(String mobileNumber, String password);
  void getPassword(String mobileNumber);
}
