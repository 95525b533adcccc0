/*
 * Envelope of the brand-purchase reply: a status, the list of BrandPurDetail rows under the
 * BranDetails key, and an error message.
 */
package com.fentalin.madancollection.model.club;

import com.google.gson.annotations.SerializedName;

import com.fentalin.madancollection.model.BrandPurDetail;

import java.util.List;

public class BrandPurRes {

    @SerializedName("Status")
    private Boolean status;

    /**
     * This list is null, not empty, when the key is absent.
     */
    @SerializedName("BranDetails")
    private List<BrandPurDetail> branDetails;

    @SerializedName("ErrMsg")
    private String errMsg;

    public Boolean getStatus() {
        return status;
    }

    public List<BrandPurDetail> getBranDetails() {
        return branDetails;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
