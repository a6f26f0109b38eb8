package com.fenteno.surahkahf.application;

import android.app.Application;

import timber.log.Timber;

/**
 * The app's Application: gives the running instance to screens that record what the user views
 * and does. Both records go to the log.
 */
public class ISLAPP extends Application {

    private static ISLAPP mInstance;

    public static ISLAPP getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Timber.plant(new Timber.DebugTree());
    }

    public void trackScreenView(String screenName) {
        Timber.d("Screen: %s", screenName);
    }

    public void trackEvent(String category, String action, String label) {
        Timber.d("Event: %s, %s, %s", category, action, label);
    }
}
