/*
 * Extends BaseView with two badge setters: one takes a string message, the other an integer count.
 */
package com.fentalin.madancollection.view.viewinterfaces;

public interface NotificationBadgeCountView extends BaseView {

    void setNotificationBadgeCount(String message);

    void setLauncherBadgeCount(int count);
}
