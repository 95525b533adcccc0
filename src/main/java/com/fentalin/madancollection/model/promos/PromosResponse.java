/*
 * Holds promo items parsed from the store_list JSON key, which the store list and social media
 * responses also use.
 */
package com.fentalin.madancollection.model.promos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromosResponse {

    @SerializedName("store_list")
    private List<PromosItem> storeList;

    public List<PromosItem> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<PromosItem> storeList) {
        this.storeList = storeList;
    }
}
