/*
 * Gson maps the "success" JSON object into an ApiTokenSuccess; success stays null when that key is
 * missing.
 */
package com.fentalin.madancollection.model.apitoken;

import com.google.gson.annotations.SerializedName;

public class ApiTokenResponse {

    @SerializedName("success")
    private ApiTokenSuccess success;

    public ApiTokenSuccess getSuccess() {
        return success;
    }

    public void setSuccess(ApiTokenSuccess success) {
        this.success = success;
    }

}
