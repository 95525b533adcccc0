/*
 * Envelope of the purchase-history reply: a status, the ShopHistory list of TotalPurchaseList
 * entries, and an error message.
 */
package com.fentalin.madancollection.model.club;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TotalPurchaseRes {

    @SerializedName("Status")
    private Boolean status;

    /**
     * Gson leaves this null, not empty, when ShopHistory is missing from the reply.
     */
    @SerializedName("ShopHistory")
    private List<TotalPurchaseList> shopHistory;

    @SerializedName("ErrMsg")
    private String errMsg;

    public Boolean getStatus() {
        return status;
    }

    public List<TotalPurchaseList> getShopHistory() {
        return shopHistory;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
