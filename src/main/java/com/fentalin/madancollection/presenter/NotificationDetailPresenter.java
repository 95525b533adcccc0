package com.fentalin.madancollection.presenter;

public interface NotificationDetailPresenter {
    void getNotificationDetail(String notificationId, String customerId);

    void readNotification(String notificationId, String customerId);
}
