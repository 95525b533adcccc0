/*
 * Contract for obtaining an API token from a username and password.
 */
package com.fentalin.madancollection.presenter;

public interface TokenPresenter {
    void getApiToken(String username, String password);
}
