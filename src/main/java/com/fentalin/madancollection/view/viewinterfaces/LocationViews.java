/*
 * Extends BaseView with a success-message callback and redeclares onError with the same signature.
 */
package com.fentalin.madancollection.view.viewinterfaces;

public interface LocationViews extends BaseView{
    void onSuccess(String message);

    @Override
    void onError(String message);
}
