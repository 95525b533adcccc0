/*
 * Reply to a notification delete, holding an integer status and a message, which read as 0 and
 * null when absent.
 */
package com.fentalin.madancollection.model.notification;

import com.google.gson.annotations.SerializedName;

public class NotificationDeleteResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
