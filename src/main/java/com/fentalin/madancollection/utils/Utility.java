/*
 * Screen and location helpers: one works out a grid column count from the display width, the other
 * reads a cached last-known fix without starting location updates.
 */
package com.fentalin.madancollection.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.DisplayMetrics;

public class Utility {

    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        // The grid gets one column per 180dp, with at least 1: a 1080px screen at density 3 is
        // 360dp and gives 2 columns, while 170dp gives 1.
        return Math.max(1, (int) (dpWidth / 180));
    }

    // the device's last known fix, GPS first; callers hold the location permission
    @SuppressLint("MissingPermission")
    public static Location getLastKnownLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Returns null when neither provider has a cached fix.
        return location != null ? location : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
