/*
 * Supplies fixed host settings: isEnabled returns true on every call, and getMobileHost returns
 * MOBILE_HOST, the same string as AppBuildConfig.SERVER_HOST.
 */
package com.raltetix.rtc;

public class ServerHosts {
    private static final String STALPA_HOST = "stage.remote-service.example";
    private static final String STALPA_HOST_ALT = "stage.remote-service.example";
    private static final String MOBILE_HOST = "mobile.remote-service.example";

    public static boolean isEnabled() {
        return true;
    }

    public static String getMobileHost() {
        return MOBILE_HOST;
    }
}
