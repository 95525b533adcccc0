/*
 * Extends BaseView with callbacks for a completed login and for a password-retrieval result
 * message.
 */
package com.fentalin.madancollection.view.viewinterfaces;

public interface ClubLoginView extends BaseView{
    void onLoginSuccess();
    void onSuccessfulGetPassword(String message);
}
