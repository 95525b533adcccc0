/*
 * Badge-count reply holding an integer status and the count, which arrives as a String and stays
 * one here.
 */
package com.fentalin.madancollection.model.notification;

import com.google.gson.annotations.SerializedName;

public class NotificationBadgeResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("badge_count")
    private String badgeCount;

    public int getStatus() {
        return status;
    }

    public String getBadgeCount() {
        return badgeCount;
    }
}
