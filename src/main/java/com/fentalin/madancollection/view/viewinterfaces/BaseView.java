/*
 * Declares the error, failure and progress-dialog hooks that every other view interface in this
 * package extends.
 */
package com.fentalin.madancollection.view.viewinterfaces;

public interface BaseView {
    void onError(String message);

    void onFailure(String message);

    void showProgressDialog();

    void hideProgressDialog();
}
