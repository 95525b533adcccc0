/*
 * One notification record, used as the item type by both the list response and the detail
 * response. It holds an id, a date, a subject, a message, a customer id, a list of image strings
 * and a status string, all filled by Gson from snake_case keys. Setters exist for every field.
 */
package com.fentalin.madancollection.model.notification;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationListDataItem {

    /**
     * date_added is kept as the raw JSON string; no date parsing happens in this class.
     */
    @SerializedName("date_added")
    private String dateAdded;

    @SerializedName("notification_id")
    private String notificationId;

    @SerializedName("subject")
    private String subject;

    @SerializedName("message")
    private String message;

    @SerializedName("customer_id")
    private String customerId;

    /**
     * Mapped to a List, so the JSON value must be an array; a lone string under image makes Gson
     * throw a JsonSyntaxException during parsing.
     */
    @SerializedName("image")
    private List<String> image;

    @SerializedName("status")
    private String Status;

    public String getCustomerId() {
        return customerId;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public List<String> getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getStatus() {
        return Status;
    }

    public String getSubject() {
        return subject;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * The field is named Status with a capital S, which is why it is assigned without this.; the
     * JSON key stays lowercase status.
     */
    public void setStatus(String status) {
        Status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
