/*
 * Process-wide helper reached through one lazily created instance. It keeps string settings in a
 * private SharedPreferences file, shows at most one progress dialog at a time, posts long
 * snackbars, turns server image paths into full shop URLs and reformats server timestamps.
 * saveValue and getValue use the same file, so a key saved by one is what the other returns. The
 * dialog field is shared state between the show and hide methods.
 */
package com.fentalin.madancollection.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.fentalin.madancollection.api.WebApiClient;
import com.fentalin.madancollection.model.UserProfileDetailsBean;
import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Singleton {

    private static final String PREFERENCES = "MadanCollection";
    private static Singleton instance;
    public static UserProfileDetailsBean userProfileDetailsBean;
    public boolean submittFeedbackBtn;
    private ProgressDialog progressDialog;

    /**
     * Synchronized so that two threads calling it first cannot each create an instance.
     */
    public static synchronized Singleton getInstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }

    public void saveValue(Context context, String key, String value) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public String getValue(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // A missing key reads as an empty string rather than null, which is why callers test
        // values with TextUtils.isEmpty.
        return preferences.getString(key, "");
    }

    public void saveDeviceToken(Context context, String token) {
        saveValue(context, "devicetoken", token);
    }

    public void showProgressDialog(Context context, String message) {
        // Any dialog still showing is dismissed first, so a second call never leaves an orphaned
        // dialog on screen.
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when nothing was showing, so the next show always builds a new dialog for
        // its context.
        progressDialog = null;
    }

    public void showSnackAlert(Activity activity, ViewGroup viewGroup, String message) {
        if (activity != null && viewGroup != null) {
            Snackbar.make(viewGroup, message, Snackbar.LENGTH_LONG).show();
        }
    }

    // the servers name images by a path of their own: give them the shop's address and escape spaces
    public String getImageUrlInCurrectFormat(String image) {
        // Example: "catalog/a b.jpg" becomes shopUrl() plus "catalog/a%20b.jpg"; a value starting
        // with "http", https included, keeps its host and only has its spaces escaped.
        String url = image.startsWith("http") ? image : WebApiClient.shopUrl() + image;
        return url.replace(" ", "%20");
    }

    public static String parseDateToddMMyyyy(String date) {
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH);
        try {
            // Turns a yyyy-MM-dd HH:mm:ss value into day-month-year with a 12-hour clock and an
            // AM/PM marker, both in English.
            return output.format(input.parse(date));
        } catch (ParseException | NullPointerException e) {
            // Unparseable text, or null, which parse rejects with a NullPointerException, is
            // returned as given rather than failing the caller.
            return date;
        }
    }
}
