/*
 * Gson target for the login reply, made of a status, an HCode integer and an error message; each
 * field is null when its key is missing.
 */
package com.fentalin.madancollection.model;

import com.google.gson.annotations.SerializedName;

public class UserLoginBean {

    @SerializedName("Status")
    private Boolean status;

    @SerializedName("HCode")
    private Integer hCode;

    @SerializedName("ErrMsg")
    private String errMsg;

    public Boolean getStatus() {
        return status;
    }

    public Integer getHCode() {
        return hCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
