/*
 * Declares one call that loads brand purchase data for a customer code.
 */
package com.fentalin.madancollection.presenter;

public interface BrandPurPresenter {
    void getBrandPurList(String custCode);
}
