/*
 * One brand line of the brand-basket reply; Gson fills its fields from the BrandName and
 * PurchaseAmt keys and leaves either one null if its key is absent.
 */
package com.fentalin.madancollection.model;

import com.google.gson.annotations.SerializedName;

public class BrandPurDetail {

    @SerializedName("BrandName")
    private String brandName;

    @SerializedName("PurchaseAmt")
    private Float purchaseAmt;

    public String getBrandName() {
        return brandName;
    }

    public Float getPurchaseAmt() {
        return purchaseAmt;
    }
}
