/*
 * Stand-in for Google Analytics v4's com.google.android.gms.analytics.HitBuilders (Google Play
 * services, not available here): builders that collect hit parameters into a map.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class EventBuilder {
        private final Map<String, String> params = new HashMap<>();

        public EventBuilder() {
            params.put("hit", "event");
        }

        public EventBuilder set(String name, String value) {
            params.put(name, value);
            return this;
        }

        public EventBuilder setValue(long value) {
            params.put("value", Long.toString(value));
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> params = new HashMap<>();
            params.put("hit", "screenview");
            return params;
        }
    }
}
