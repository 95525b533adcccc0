/*
 * Contract for registering a user's phone together with device details.
 */
package com.fentalin.madancollection.presenter;

public interface RegisterPresenter {
    void registerUser(String apitoken, String phone, String deviceType, String deviceId, String deviceToken);
}
