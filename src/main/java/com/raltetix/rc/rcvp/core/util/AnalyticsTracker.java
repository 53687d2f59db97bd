package com.raltetix.rc.rcvp.core.util;

import android.app.Activity;

/**
 * Wrapper interface for app analytics.
 */
interface AnalyticsTracker {

    /**
     * Log an event.
     *
     * @param category  Category.
     * @param action    Action.
     * @param label     Label.
     */
    void logEvent(String category, String action, String label);

    /**
     * Log visited screen/activity.
     *
     * @param activity  Activity that represents the screen.
     */
    void logScreen(Activity activity);

    /**
     * elapsed is sent as the event value.
     */
    void logTimedEvent(String category, String action, String label, long elapsed);

    /**
     * Logs an event with no label.
     */
    void logAction(String category, String action);
}
