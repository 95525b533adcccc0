/*
 * Extends BaseView with a parameterless callback signalling that a token was obtained.
 */
package com.fentalin.madancollection.view.viewinterfaces;

public interface TokenView extends BaseView{
    void onSuccessfulyGetToken();
}
