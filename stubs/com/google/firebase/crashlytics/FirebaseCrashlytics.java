package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stands in for Firebase Crashlytics (crash reporting service), with the members the app calls:
 * a recorded exception is only written to the log.
 */
public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e("FirebaseCrashlytics", "recordException", throwable);
    }
}
