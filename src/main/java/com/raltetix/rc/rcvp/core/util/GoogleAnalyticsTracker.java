/*
 * Implements the analytics interface on a Google Analytics Tracker built from an XML configuration
 * resource. Each event call builds a hit with category, action and label set under their
 * measurement protocol keys and sends it at once; a screen view first sets the tracker's screen
 * name.
 */
package com.raltetix.rc.rcvp.core.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

class GoogleAnalyticsTracker implements AnalyticsTracker {
    private final Tracker tracker;

    @Override
    public void logEvent(String category, String action, String label) {
        tracker.send(new HitBuilders.EventBuilder()
                .set("&ec", category)
                .set("&ea", action)
                .set("&el", label)
                .build());
    }

    @Override
    public void logScreen(Activity activity) {
        // The screen name stays on the tracker after this call, so later hits from this tracker
        // carry it too.
        tracker.setScreenName(activity.getClass().getSimpleName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void logTimedEvent(String category, String action, String label, long elapsed) {
        // Same hit as logEvent, with elapsed added as the event value.
        tracker.send(new HitBuilders.EventBuilder()
                .set("&ec", category)
                .set("&ea", action)
                .set("&el", label)
                .setValue(elapsed)
                .build());
    }

    @Override
    public void logAction(String category, String action) {
        tracker.send(new HitBuilders.EventBuilder()
                .set("&ec", category)
                .set("&ea", action)
                .build());
    }

    GoogleAnalyticsTracker(Context context, int xmlResId) {
        tracker = GoogleAnalytics.getInstance(context)
                .newTracker(xmlResId);
    }
}
