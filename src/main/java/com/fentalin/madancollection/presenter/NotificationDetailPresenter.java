/*
 * Declares two calls, getNotificationDetail and readNotification, each taking a notification id
 * and an API token.
 */
package com.fentalin.madancollection.presenter;

public interface NotificationDetailPresenter {
    void getNotificationDetail(String notificationId, String apitoken);

    void readNotification(String notificationId, String apitoken);
}
