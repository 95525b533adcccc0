/*
 * Covers MainActivity's start-up and navigation under Robolectric. It checks the fragment and
 * title each bottom navigation item gives, first-start mobile number registration, and the API
 * token, unread badge and last known location exchanged with the test server. It also checks
 * opening a notification from the launch intent, back handling, logout from the drawer and the
 * no-internet message after a connectivity broadcast. Every test except the registration one calls
 * registered() before start(). Each navigation step is followed by idle() so the fragment
 * transaction has run before current(activity) is checked.
 */
package com.fentalin.madancollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentalin.madancollection.view.activity.MainActivity;
import com.fentalin.madancollection.view.fragment.NotificationDetailFragment;
import com.fentalin.madancollection.view.fragment.ProductsFragment;
import com.fentalin.madancollection.view.fragment.RCSEntryFragment;
import com.fentalin.madancollection.view.fragment.StoreListFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {

    @Test
    public void startsOnProductsAndBottomNavigationOpensEachScreen() {
        registered();
        MainActivity activity = start();
        // Products is the screen and title the activity shows on start.
        assertEquals("Products", activity.getSupportActionBar().getTitle());
        assertTrue(current(activity) instanceof ProductsFragment);

        activity.bottomNavigation.setSelectedItemId(R.id.navigation_stores);
        idle();
        assertTrue(current(activity) instanceof StoreListFragment);
        assertEquals("Stores", activity.getSupportActionBar().getTitle());

        activity.bottomNavigation.setSelectedItemId(R.id.navigation_rcs);
        idle();
        assertTrue(current(activity) instanceof RCSEntryFragment);
        assertEquals("RCS", activity.getSupportActionBar().getTitle());

        // Coming back to products shows the switch works in both directions, not only away from
        // the start screen.
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_products);
        idle();
        assertTrue(current(activity) instanceof ProductsFragment);
    }

    @Test
    public void savesTheApiTokenTheServerHandsOut() {
        registered();
        start();
        // server.isToken checks the saved value is a token the test server issued, not merely any
        // stored text.
        assertTrue(server.isToken(saved("apitoken")));
    }

    @Test
    public void registersTheMobileNumberAskedOnFirstStart() {
        start();
        // The registration dialog is found as a shown dialog holding an EditText; the loop keeps
        // the last match, so the newest such dialog wins.
        AlertDialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (find(shown.getWindow().getDecorView(), EditText.class) != null) {
                dialog = (AlertDialog) shown;
            }
        }
        EditText phone = find(dialog.getWindow().getDecorView(), EditText.class);
        // Five digits are rejected: the field gets an error, the dialog stays open and userid
        // stays empty. Ten digits close the dialog and save the id "1" and the number.
        phone.setText("98765");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Please enter valid mobile number", phone.getError().toString());
        assertTrue(dialog.isShowing());
        assertEquals("", saved("userid"));

        phone.setText("9876543210");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1", saved("userid"));
        assertEquals("9876543210", saved("phonenumber"));
    }

    @Test
    public void showsTheUnreadCountOnTheNotificationsItem() {
        registered();
        MainActivity activity = start();
        TextView badge = activity.findViewById(R.id.badgeCount);
        // The unread count of 2 appears on the badge and is also kept under BadgeCount.
        assertEquals("2", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", saved("BadgeCount"));
    }

    @Test
    public void sendsTheLastKnownLocationForTheUser() {
        registered();
        // The location is set before start() because it is sent during start-up; the server
        // records it for user "1" as "latitude,longitude".
        lastKnownLocation(26.8467, 80.9462);
        start();
        assertEquals("26.8467,80.9462", server.location("1"));
    }

    @Test
    public void notificationTapOpensItsDetail() {
        registered();
        // The NotificationId extra "101" makes the activity open the detail fragment for that
        // notification instead of products.
        Intent intent = new Intent(app(), MainActivity.class).putExtra("NotificationId", "101");
        MainActivity activity = start(intent);
        assertTrue(current(activity) instanceof NotificationDetailFragment);
        TextView title = activity.findViewById(R.id.text_title);
        assertEquals("Welcome to Madan Collection", title.getText().toString());
    }

    @Test
    public void backGoesToTheCurrentScreen() {
        registered();
        MainActivity activity = start();
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_rcs);
        idle();
        // Back from RCS returns to products and also reselects its bottom item, so the bar and the
        // fragment stay in step.
        activity.onBackPressed();
        idle();
        assertTrue(current(activity) instanceof ProductsFragment);
        assertEquals(R.id.navigation_products, activity.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void logoutForgetsTheMemberAndReturnsToRcs() {
        registered();
        // A saved category value makes the logout item visible; logging out clears the value,
        // hides the item and lands on RCS.
        save("categorydata", "1001");
        MainActivity activity = start();
        NavigationView drawer = activity.findViewById(R.id.navigationView);
        assertTrue(drawer.getMenu().findItem(R.id.nav_logout).isVisible());
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        idle();
        assertEquals("", saved("categorydata"));
        assertFalse(drawer.getMenu().findItem(R.id.nav_logout).isVisible());
        assertTrue(current(activity) instanceof RCSEntryFragment);
    }

    @Test
    public void showsTheNoInternetMessageWhenTheNetworkGoes() {
        registered();
        MainActivity activity = start();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network plus a CONNECTIVITY_ACTION broadcast imitates losing the
        // connection; the message is searched for as text anywhere under the content view.
        shadowOf(cm).setActiveNetworkInfo(null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertNotEquals(null, findText(activity.findViewById(android.R.id.content),
                activity.getString(R.string.dialog_message_no_internet)));
    }
}
