/*
 * Carries the token string and message from the "api_token" and "message" keys of the object that
 * ApiTokenResponse wraps; either field stays null when its key is absent.
 */
package com.fentalin.madancollection.model.apitoken;

import com.google.gson.annotations.SerializedName;

public class ApiTokenSuccess {

    @SerializedName("api_token")
    private String apiToken;
    @SerializedName("message")
    private String message;

    public String getApiToken() {
        return apiToken;
    }

    public String getMessage() {
        return message;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
