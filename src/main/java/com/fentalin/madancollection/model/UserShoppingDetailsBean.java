/*
 * Gson target for a member's shopping totals, holding bonus and purchase amounts as Float values;
 * each is null when its key is missing from the reply.
 */
package com.fentalin.madancollection.model;

import com.google.gson.annotations.SerializedName;

public class UserShoppingDetailsBean {

    @SerializedName("Status")
    private Boolean status;

    @SerializedName("TotalBonusAmt")
    private Float totalBonusAmt;

    @SerializedName("TotalPurchaseAmt")
    private Float totalPurchaseAmt;

    public Boolean getStatus() {
        return status;
    }

    public Float getTotalBonusAmt() {
        return totalBonusAmt;
    }

    public Float getTotalPurchaseAmt() {
        return totalPurchaseAmt;
    }
}
