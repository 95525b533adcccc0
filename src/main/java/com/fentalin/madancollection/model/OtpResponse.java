/*
 * Gson target for an OTP reply, made of a success flag, a Password value and an error message.
 */
package com.fentalin.madancollection.model;

import com.google.gson.annotations.SerializedName;

public class OtpResponse {

    /**
     * This field is a primitive, so a reply without Status reads as false.
     */
    @SerializedName("Status")
    private boolean status;

    @SerializedName("Password")
    private String password;

    @SerializedName("ErrMsg")
    private String errMsg;

    public boolean isStatus() {
        return status;
    }

    public String getPassword() {
        return password;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
