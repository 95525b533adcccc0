/*
 * Extends BaseView to receive a single notification item and a message confirming that the
 * notification was read.
 */
package com.fentalin.madancollection.view.viewinterfaces;

import com.fentalin.madancollection.model.notification.NotificationListDataItem;

public interface NotificationDetailView extends BaseView {

    void setNotificationDetail(NotificationListDataItem notficationDetail);

    void onSucessfullyReadNotification(String message);
}
