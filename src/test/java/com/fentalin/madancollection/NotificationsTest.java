/*
 * Tests the notification list and detail screens and the Firebase messaging service. openList
 * saves a user id, starts MainActivity and taps the notifications entry in the toolbar. The list,
 * card colours, swipe-to-delete and opening an item are checked against what the test server holds
 * for that user, with BadgeCount following the unread count. postedFor runs
 * MyFirebaseMessagingService on a built RemoteMessage and reads back what it posted through the
 * shadow NotificationManager: the channel, and a tap intent to MainActivity carrying the
 * notification id.
 */
package com.fentalin.madancollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.madancollection.fcm.MyFirebaseMessagingService;
import com.fentalin.madancollection.view.activity.MainActivity;
import com.fentalin.madancollection.view.fragment.NotificationDetailFragment;
import com.fentalin.madancollection.view.fragment.NotificationListFragment;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;

public class NotificationsTest extends AppTest {

    private MainActivity openList(String customerId) {
        save("userid", customerId);
        MainActivity activity = start();
        // The click goes to the menu item's action view, so the listener on that view is what
        // opens the list; idle() lets the list load first.
        activity.toolbar.getMenu().findItem(R.id.action_notifications).getActionView().performClick();
        idle();
        return activity;
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.rv_notification_list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Read state shows only as the fill colour of the card's GradientDrawable; the cast fails if
     * the card gets another kind of background.
     */
    private static int background(View row) {
        CardView card = row.findViewById(R.id.cardView);
        return ((GradientDrawable) card.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void listsTheCustomersNotificationsUnreadOnGray() {
        // User "1" has three notifications, newest first; the newest is unread on gray, the third
        // read on white, and times read like 15-02-2025 07:42 PM.
        MainActivity activity = openList("1");
        assertTrue(current(activity) instanceof NotificationListFragment);
        RecyclerView list = list(activity);
        assertEquals(3, list.getAdapter().getItemCount());
        View newest = list.getChildAt(0);
        assertEquals("Points credited", text(newest, R.id.text_title));
        assertEquals("15-02-2025 07:42 PM", text(newest, R.id.notification_time));
        assertEquals(ContextCompat.getColor(activity, R.color.colorGray), background(newest));
        assertEquals(ContextCompat.getColor(activity, R.color.colorWhite), background(list.getChildAt(2)));
    }

    @Test
    public void aCustomerWithNoNotificationsIsToldSo() {
        // User "3" has none, so the no-data layout shows the text_no_notification string.
        MainActivity activity = openList("3");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_noData).getVisibility());
        assertEquals(activity.getString(R.string.text_no_notification), text(activity.findViewById(R.id.rl_noData), R.id.message));
    }

    @Test
    public void swipingLeftDeletesItAndRefreshesTheBadge() throws Exception {
        MainActivity activity = openList("1");
        assertEquals("2", saved("BadgeCount"));
        RecyclerView list = list(activity);
        // ItemTouchHelper keeps its callback in the private field mCallback; reflection reads it
        // from the list's first item decoration so onSwiped can be called directly without a real
        // gesture.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback swipe = (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0));
        // Swiping the newest, unread item left deletes it: 3 rows become 2, the festive sale moves
        // to the top and the badge drops from 2 to 1.
        swipe.onSwiped(list.getChildViewHolder(list.getChildAt(0)), ItemTouchHelper.LEFT);
        idle();
        list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Festive sale: flat 30% off", text(list.getChildAt(0), R.id.text_title));
        assertEquals("1", saved("BadgeCount"));
    }

    @Test
    public void openingOneShowsItMarksItReadAndBackReturnsToTheList() {
        MainActivity activity = openList("1");
        // The click goes to main_Layout inside the row; opening the second, unread item shows its
        // detail with the slider, drops the badge to 1, and after back its card is white.
        list(activity).getChildAt(1).findViewById(R.id.main_Layout).performClick();
        idle();
        assertTrue(current(activity) instanceof NotificationDetailFragment);
        assertEquals("Festive sale: flat 30% off", text(activity.findViewById(R.id.fragment_container), R.id.text_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.slider).getVisibility());
        assertEquals("1", saved("BadgeCount"));
        activity.onBackPressed();
        idle();
        assertTrue(current(activity) instanceof NotificationListFragment);
        assertEquals(ContextCompat.getColor(activity, R.color.colorWhite), background(list(activity).getChildAt(1)));
    }

    /**
     * The service is built and created fresh for each message; the notification is looked up by
     * the id parsed as an int, e.g. "103" as 103.
     */
    private static Notification postedFor(RemoteMessage message, String id) {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(Integer.parseInt(id));
        // Channel notify_001 must be used, and the tap intent must reopen MainActivity with the
        // same id as its NotificationId extra.
        assertEquals("notify_001", notification.getChannelId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(id, tap.getStringExtra("NotificationId"));
        return notification;
    }

    @Test
    public void aTextMessagePostsANotificationThatOpensItsDetail() {
        Notification notification = postedFor(new RemoteMessage.Builder("madan@fcm.googleapis.com")
                .addData("tag", "text").addData("title", "Points credited").addData("message", "27 points added")
                .addData("notify_id", "103").build(), "103");
        assertEquals("Points credited", shadowOf(notification).getContentTitle().toString());
        assertEquals("27 points added", shadowOf(notification).getContentText().toString());
        // A message with no tag posts nothing, so the manager still holds only the notification
        // from the "text" message.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder(
                "madan@fcm.googleapis.com").addData("title", "No tag").addData("notify_id", "104").build());
        assertEquals(1, shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void anImageMessagePostsANotificationWithTheImage() {
        // The image field is a bracketed, comma-separated list of URLs on the test server; the
        // posted notification must carry the fetched picture as a Bitmap under EXTRA_PICTURE.
        String image = server.url() + "shop/image/banner_flat30.png";
        Notification notification = postedFor(new RemoteMessage.Builder("madan@fcm.googleapis.com")
                .addData("tag", "image").addData("title", "Festive sale").addData("message", "Flat 30% off")
                .addData("notify_id", "102").addData("image", "[" + image + "," + image + "]").build(), "102");
        assertEquals("Festive sale", shadowOf(notification).getContentTitle().toString());
        assertTrue(notification.extras.getParcelable(Notification.EXTRA_PICTURE) instanceof android.graphics.Bitmap);
    }

    @Test
    public void aNewTokenIsKeptForRegistration() {
        // A new token from the service is stored under devicetoken.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", saved("devicetoken"));
    }
}
