package com.fentalin.madancollection.presenter;

public interface NotificationListPresenter {
    void getNotificationList(String apitoken, String userId, boolean showProgress);
    void deleteNotification(String apitoken, String notificationId);
}
