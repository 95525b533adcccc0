/*
 * Receives a bonus summary from JSON through Gson, which maps each capitalised key such as
 * "BonusAmt" or "TotalPurchaseAmt" to the field beneath it. All numbers are boxed Float and status
 * is a boxed Boolean, so a key missing from the reply leaves its field null rather than zero or
 * false. Callers must null-check before unboxing. The getters and setters pass values through with
 * no checks or conversions.
 */
package com.fentalin.madancollection.model.club;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopingBonusAmtModel {

    @SerializedName("BonusAmt")
    @Expose
    private Float bonusAmt;
    @SerializedName("ErrMsg")
    @Expose
    private String errMsg;
    /**
     * Held as a Float, so a numeric JSON value such as 1 or 0 parses here, while a JSON true or
     * false for this key would fail to parse.
     */
    @SerializedName("IsExpired")
    @Expose
    private Float isExpired;
    @SerializedName("MoreBonusAmt")
    @Expose
    private Float moreBonusAmt;
    @SerializedName("MorePurchaseAmt")
    @Expose
    private Float morePurchaseAmt;
    @SerializedName("PendingBonusAmt")
    @Expose
    private Float pendingBonusAmt;
    @SerializedName("Status")
    @Expose
    private Boolean status;
    @SerializedName("TotalBonusAmt")
    @Expose
    private Float totalBonusAmt;
    @SerializedName("TotalPurchaseAmt")
    @Expose
    private Float totalPurchaseAmt;

    public Float getBonusAmt() {
        return bonusAmt;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public Float getIsExpired() {
        return isExpired;
    }

    public Float getMoreBonusAmt() {
        return moreBonusAmt;
    }

    public Float getMorePurchaseAmt() {
        return morePurchaseAmt;
    }

    public Float getPendingBonusAmt() {
        return pendingBonusAmt;
    }

    public Boolean getStatus() {
        return status;
    }

    public Float getTotalBonusAmt() {
        return totalBonusAmt;
    }

    public Float getTotalPurchaseAmt() {
        return totalPurchaseAmt;
    }

    public void setBonusAmt(Float bonusAmt) {
        this.bonusAmt = bonusAmt;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setIsExpired(Float isExpired) {
        this.isExpired = isExpired;
    }

    public void setMoreBonusAmt(Float moreBonusAmt) {
        this.moreBonusAmt = moreBonusAmt;
    }

    public void setMorePurchaseAmt(Float morePurchaseAmt) {
        this.morePurchaseAmt = morePurchaseAmt;
    }

    public void setPendingBonusAmt(Float pendingBonusAmt) {
        this.pendingBonusAmt = pendingBonusAmt;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTotalBonusAmt(Float totalBonusAmt) {
        this.totalBonusAmt = totalBonusAmt;
    }

    public void setTotalPurchaseAmt(Float totalPurchaseAmt) {
        this.totalPurchaseAmt = totalPurchaseAmt;
    }

}
