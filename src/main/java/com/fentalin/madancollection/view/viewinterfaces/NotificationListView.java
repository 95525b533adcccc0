/*
 * Extends BaseView with callbacks for a list of notification items, a separate no-notifications
 * case, and a message confirming a deletion.
 */
package com.fentalin.madancollection.view.viewinterfaces;

import com.fentalin.madancollection.model.notification.NotificationListDataItem;

import java.util.List;

public interface NotificationListView extends BaseView {
    void setNotificationList(List<NotificationListDataItem> notificationList);

    void onNotNotificationAvailable();

    void onSucessfullyDeleteNotification(String message);
}
