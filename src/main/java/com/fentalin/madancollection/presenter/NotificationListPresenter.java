/*
 * Contract for loading a customer's notification list and deleting a single notification.
 */
package com.fentalin.madancollection.presenter;

public interface NotificationListPresenter {
    void getNotificationList(String customerId, String apitoken, boolean showProgress);
    void deleteNotification(String notificationId, String apitoken);
}
