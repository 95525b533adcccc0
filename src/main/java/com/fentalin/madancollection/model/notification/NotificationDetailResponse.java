/*
 * Response for one notification: a single NotificationListDataItem under data, plus a message and
 * an integer status, exposed through getters only.
 */
package com.fentalin.madancollection.model.notification;

import com.google.gson.annotations.SerializedName;

public class NotificationDetailResponse {

    @SerializedName("data")
    private NotificationListDataItem data;

    @SerializedName("message")
    private String message;

    /**
     * Status is an int here, while the item's own status field is a String.
     */
    @SerializedName("status")
    private int status;

    public NotificationListDataItem getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
