/*
 * Implements every tracker method as an empty body, so calls through it send no events, screens or
 * timings and never fail.
 */
package com.raltetix.rc.rcvp.core.util;

import android.app.Activity;

class NoOpAnalyticsTracker implements AnalyticsTracker {
    private NoOpAnalyticsTracker() {}

    @Override
    public void logEvent(String category, String action, String label) {
        // Not implemented
    }

    @Override
    public void logScreen(Activity activity) {
        // Not implemented
    }

    @Override
    public void logTimedEvent(String category, String action, String label, long elapsed) {
        // Not implemented
    }

    @Override
    public void logAction(String category, String action) {
        // Not implemented
    }
}
