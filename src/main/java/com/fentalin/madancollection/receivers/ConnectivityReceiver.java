/*
 * Tells one static listener whether the device is online each time the receiver gets a broadcast,
 * and offers isConnected for direct checks before a request.
 */
package com.fentalin.madancollection.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fentalin.madancollection.application.MyApplication;
import com.fentalin.madancollection.interfaces.InternetConnectionListener;

public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Only one listener is held at a time: a later assignment replaces the earlier one, and null
     * silences the broadcasts.
     */
    public static InternetConnectionListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onNetworkConnectionChanged(isConnected());
        }
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Returns false when there is no active network at all.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
