/*
 * Response for the notification list: data holds the items as a List, next to a message and an
 * integer status, all read-only through getters.
 */
package com.fentalin.madancollection.model.notification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationListResponse {

    @SerializedName("data")
    private List<NotificationListDataItem> data;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    public List<NotificationListDataItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
