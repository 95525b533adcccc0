/*
 * Forwards each intent it receives to this package's MyFirebaseMessagingService, under a wake
 * lock.
 */
package com.fentalin.madancollection.receivers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.fentalin.madancollection.fcm.MyFirebaseMessagingService;

public class FcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName service = new ComponentName(context.getPackageName(), MyFirebaseMessagingService.class.getName());
        // WakefulBroadcastReceiver keeps the wake lock until completeWakefulIntent is called with
        // this intent.
        startWakefulService(context, intent.setComponent(service));
    }
}
