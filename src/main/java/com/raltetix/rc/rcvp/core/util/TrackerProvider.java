/*
 * Builds one Google Analytics tracker when the class is first used, from InstanceHolder's context
 * and a configuration resource id, and hands out that same instance each time.
 */
package com.raltetix.rc.rcvp.core.util;

import android.content.Context;

import com.raltetix.rtc.ResourceIdsTertiary;

class TrackerProvider {
    private static final int V_XMLRES = ResourceIdsTertiary.resourceIdTertiarySecond;

    private static final AnalyticsTracker tracker;
    static {
        Context context = InstanceHolder.getInstance().getContext();
        tracker = new GoogleAnalyticsTracker(context, V_XMLRES);
    }

    private TrackerProvider(){}

    static AnalyticsTracker getTracker() {
        return tracker;
    }
}
