/*
 * Declares one call that fetches a customer's notification badge count using an API token.
 */
package com.fentalin.madancollection.presenter;

public interface NotificationBadgePresenter {

    void getNotificationBadgeCount(String customerId, String token);
}
