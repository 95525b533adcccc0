/*
 * Gson-mapped server reply with a status string and a message; it has no setters, so only Gson
 * fills it.
 */
package com.fentalin.madancollection.model;

import com.google.gson.annotations.SerializedName;

public class LocationModel {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
