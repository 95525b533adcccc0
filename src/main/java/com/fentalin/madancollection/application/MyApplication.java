/*
 * Records itself as a static singleton at start-up, installs MultiDex and initializes Firebase
 * before the app's components run.
 */
package com.fentalin.madancollection.application;

import android.app.Application;

import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;
import com.fentalin.madancollection.interfaces.InternetConnectionListener;
import com.fentalin.madancollection.receivers.ConnectivityReceiver;

public class MyApplication extends Application {

    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        MultiDex.install(getApplicationContext());
        FirebaseApp.initializeApp(this);
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    /**
     * Stores the listener in ConnectivityReceiver's static field, so one listener serves the whole
     * process and each call replaces the previous one.
     */
    public void setConnectivityListener(InternetConnectionListener listener) {
        ConnectivityReceiver.listener = listener;
    }
}
