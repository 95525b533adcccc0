package com.fentalin.madancollection.presenter;

public interface RegisterPresenter {
    void registerUser(String apitoken, String name, String email, String mobile, String password);
}
