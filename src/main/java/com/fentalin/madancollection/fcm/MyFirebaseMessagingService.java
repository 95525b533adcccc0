/*
 * Receives Firebase Cloud Messaging pushes and turns them into system notifications that open
 * MainActivity. onNewToken stores each new registration token through Singleton. onMessageReceived
 * reads the data payload and builds a NotificationListDataItem from title, notify_id, message and,
 * for image pushes, a list of image URLs, then hands it to sendNotification. sendNotification uses
 * the notification id both as the PendingIntent request code and as the posted notification id. It
 * picks a picture style when the item has at least one image and a big-text style otherwise;
 * messages whose tag is neither text nor image produce no notification.
 */
package com.fentalin.madancollection.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fentalin.madancollection.R;
import com.fentalin.madancollection.model.notification.NotificationListDataItem;
import com.fentalin.madancollection.receivers.FcmBroadcastReceiver;
import com.fentalin.madancollection.utils.Singleton;
import com.fentalin.madancollection.view.activity.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    private NotificationManager mNotificationManager;
    NotificationCompat.Builder notificationBuilder;
    Bitmap image;
    Uri defaultSoundUri;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.i(TAG, "onNewToken");
        // Saves the token through Singleton with this service as context; Firebase calls this
        // whenever the registration token is created or rotated.
        Singleton.getInstance().saveDeviceToken(this, token);

    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Log.i(TAG, "onMessageReceived: "+remoteMessage.getData());
        // Only the data map is read, so the tag decides the path: "text" matches in any letter
        // case, while "image" below must match exactly.
        if ("text".equalsIgnoreCase(remoteMessage.getData().get("tag"))) {

            NotificationListDataItem notification = new NotificationListDataItem();
            notification.setSubject(remoteMessage.getData().get("title"));
            notification.setNotificationId(remoteMessage.getData().get("notify_id"));
            notification.setMessage(remoteMessage.getData().get("message"));
            // An empty image list steers sendNotification into its big-text branch.
            List<String> list = new ArrayList<>();
            notification.setImage(list);
            sendNotification(notification);

        } else if ("image".equals(remoteMessage.getData().get("tag"))) {


            NotificationListDataItem notification = new NotificationListDataItem();
            notification.setSubject(remoteMessage.getData().get("title"));
            notification.setNotificationId(remoteMessage.getData().get("notify_id"));
            notification.setMessage(remoteMessage.getData().get("message"));

            // "image" arrives as a bracketed, comma-separated list of URLs
            String s = remoteMessage.getData().get("image").replace("[", "");
            System.out.println(s);

            // Stripping both brackets and then splitting on commas turns "[a.jpg, b.jpg]" into
            // "a.jpg" and " b.jpg"; the space after each comma is kept, and only the first URL is
            // used later.
            String trim = s.replace("]", "");
            System.out.println(trim);
            List<String> myList = new ArrayList<String>(Arrays.asList(trim.split(",")));
            // split returns at least one element, so get(0) is in range here, and the list handed
            // on is never empty.
            Log.d(TAG, "onMessageReceived: "+myList.get(0));
            System.out.println(myList.toString());

            notification.setImage(myList);
            sendNotification(notification);


        }
    }

    private void sendNotification(NotificationListDataItem data) {

        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Tapping opens MainActivity with the id in the NotificationId extra;
        // FLAG_ACTIVITY_NEW_TASK is needed because a service has no activity task to start into.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("NotificationId", data.getNotificationId());

        // The id string must be a decimal integer, or parseInt throws NumberFormatException and no
        // notification is shown; for example, notify_id "42" gives request code 42 and
        // notification id 42.
        int requestID = Integer.parseInt(data.getNotificationId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT with a request code per id keeps one PendingIntent for each
        // notification id and refreshes its extras when the same id arrives again.
        PendingIntent contentIntent = PendingIntent.getActivity(this,
                requestID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // A non-empty image list selects the picture layout; the first URL is downloaded
        // synchronously before the notification is built.
        if (data.getImage().size() > 0) {
            Log.i(TAG, "sendNotification: "+data.getMessage());
            image = getBitmapFromURL(Singleton.getInstance().getImageUrlInCurrectFormat(data.getImage().get(0)));
            notificationBuilder = new NotificationCompat.Builder(this, "notify_001")
                    .setSmallIcon(R.drawable.app_icon)
                    .setLargeIcon(image)
                    .setContentTitle(data.getSubject())
                    .setContentText(data.getMessage())
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(image))
                    .setAutoCancel(true)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setContentIntent(contentIntent);

            int designedColor = this.getResources().getColor(R.color.colorPrimary);
            notificationBuilder.setColor(designedColor);

            notificationBuilder.setPriority(4);
            mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            int importance = NotificationManager.IMPORTANCE_HIGH;

            // Android keeps an existing channel's importance when the channel is created again, so
            // calling this for each message in effect registers it once; the id must match the
            // builder's notify_001 for the notification to use this channel.
            NotificationChannel notificationChannel = new NotificationChannel("notify_001", "Channel human readable title", importance);
            notificationChannel.setShowBadge(true);
            Log.i("HIDE", "Entered");
            mNotificationManager.createNotificationChannel(notificationChannel);

            // Posting with requestID replaces an earlier notification with the same id instead of
            // stacking a second one.
            mNotificationManager.notify(
                    requestID, notificationBuilder.build());
            FcmBroadcastReceiver.completeWakefulIntent(intent);

        } else {

            // Big-text branch: the bundled app icon serves as the large icon, and the style shows
            // the full message under the subject, with "Notification" as the summary text.
            NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(getApplicationContext(),
                    "notify_001");
            Intent detailIntent = new Intent(getApplicationContext(), MainActivity.class);
            detailIntent.putExtra("NotificationId", data.getNotificationId());

            int reID = Integer.parseInt(data.getNotificationId());

            PendingIntent detailContentIntent = PendingIntent.getActivity(getApplicationContext(),
                    reID, detailIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(data.getMessage());
            bigText.setBigContentTitle(data.getSubject());
            bigText.setSummaryText("Notification");


            mNotificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon))
                    .setSmallIcon(R.drawable.app_icon)
                    .setColor(getResources().getColor(R.color.colorPrimary))
                    .setContentTitle(data.getSubject())
                    .setContentIntent(detailContentIntent)
                    .setContentText(data.getMessage())
                    .setAutoCancel(true)
                    .setNumber(11)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setContentIntent(contentIntent);


            mNotificationBuilder.setPriority(4);
            mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel = new NotificationChannel("notify_001", "Channel human readable title", importance);
            notificationChannel.setShowBadge(true);
            Log.i("HIDE", "Entered");
            mNotificationManager.createNotificationChannel(notificationChannel);

            // reID holds the same number as requestID, so a repeated id again replaces the
            // notification already shown.
            mNotificationManager.notify(
                    reID, mNotificationBuilder.build());
            FcmBroadcastReceiver.completeWakefulIntent(intent);

        }



    }


    /**
     * Downloads and decodes an image on the calling thread and returns null when connecting or
     * reading throws IOException; BitmapFactory also returns null for data it cannot decode. A
     * malformed URL raises MalformedURLException, a subclass of IOException, so it also yields
     * null.
     */
    public static Bitmap getBitmapFromURL(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            Log.d(TAG, "getBitmapFromURL: ");
            e.printStackTrace();
            return null;
        }
    }


    private int getNotificationIcon() {

        return R.drawable.app_icon;

    }

}
