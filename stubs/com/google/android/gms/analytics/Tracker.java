/*
 * Stand-in for Google Analytics v4's com.google.android.gms.analytics.Tracker (Google Play
 * services, not available here): each hit is written to the log instead of being sent.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private String screenName;

    Tracker() {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Log.v("Analytics", "hit screen=" + screenName + " " + params);
    }
}
