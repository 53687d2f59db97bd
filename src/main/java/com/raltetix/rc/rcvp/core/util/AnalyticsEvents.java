/*
 * Names the category, action and label strings sent to analytics, and forwards each log call
 * unchanged to the tracker held by TrackerProvider. The first log call loads TrackerProvider,
 * whose static initializer builds the Google Analytics tracker from InstanceHolder's context, so
 * that context has to be available before anything is logged.
 */
package com.raltetix.rc.rcvp.core.util;

import android.app.Activity;

public class AnalyticsEvents {
    public static final String ETC                          = "ETC";
    public static final String SPAN_CHECK                   = "Span Check";

    public static final String SETTINGS                     = "Settings";

    public static final String LEFT_MENU                    = "Left_Menu";

    /**
     * Same string as LEFT_MENU, so events logged with either constant cannot be told apart.
     */
    public static final String LEFT_MENU_ALT                = "Left_Menu";

    public static final String END_SUPPORT                  = "End_Support";

    public static final String CONNECT_INFO                 = "Connect_Info";

    // MENU
    public static final String SAVE                         = "Save";
    public static final String CAMERA_SWITCHING             = "CameraSwitching";
    public static final String FLASH                        = "Flash";
    public static final String DRAWING                      = "Drawing";
    public static final String ERASE_ALL                    = "EraseAll";
    public static final String VOICE_CHAT                   = "VoiceChat";
    /**
     * Unlike END_SUPPORT, this spelling has no underscore and matches the other menu action names.
     */
    public static final String END_SUPPORT_ALT                 = "EndSupport";
    public static final String NEW_SUPPORT                  = "NewSupport";
    public static final String CLOSE_APP                    = "CloseApp";

    // SETTING event
    public static final String RECONNECT_AUTO               = "Reconnect_Auto";
    public static final String PROXY_USE                    = "Proxy_Use";
    public static final String NETWORK_TYPE                 = "NetworkType";
    public static final String CPU_ARCHITECTURE             = "CpuArchitecture";
    public static final String GATE_100M                    = "Gate100m";

    // LABEL
    public static final String YES                          = "Yes";
    public static final String NO                           = "No";
    public static final String SUCCESS                      = "Success";
    public static final String FAIL                         = "Fail";
    public static final String CANCEL                       = "Cancel";
    public static final String CELLULAR                     = "Cellular";
    public static final String WIFI                         = "WiFi";

    /**
     * Empty body: calling it does not load TrackerProvider, so the tracker is still created on the
     * first log call.
     */
    public static void init(){

    }

    /**
     * @param category  category name constant
     * @param action    action name constant
     */
    public static void logEvent(String category, String action) {
        // With no label, this goes through logAction, which sends only category and action in the
        // hit.
        TrackerProvider.getTracker().logAction(category, action);
    }

    /**
     * @param category category name constant
     * @param action action name constant
     * @param label label name constant
     */
    public static void logEventWithLabel(final String category, final String action, final String label) {
        TrackerProvider.getTracker().logEvent(category, action, label);
    }

    /**
     * @param category  category name constant
     * @param action    action name constant
     * @param label     label name constant
     * @param delta     delta time
     */
    public static void logTimedEvent(String category, String action, String label, long delta) {
        // delta is sent as the event's numeric value alongside the label.
        TrackerProvider.getTracker().logTimedEvent(category, action, label, delta);
    }

    /**
     * @param activity  Activity representing the screen.
     */
    public static void logScreen(Activity activity) {
        // The screen is reported under the activity's simple class name, not under one of the
        // constants in this class.
        TrackerProvider.getTracker().logScreen(activity);
    }

}
