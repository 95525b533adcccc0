/*
 * Contract for fetching the store list using an API token.
 */
package com.fentalin.madancollection.presenter;

public interface StoreListPresenter {
    void getStoreList(String apitoken);
}
