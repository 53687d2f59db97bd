package com.raltetix.rtc;

/**
 * Layout ids of the data binding layouts under their layout names, as DataBinderMapperImpl and
 * LayoutIdMap look them up.
 */
public final class AppLayoutIds {
    private AppLayoutIds() {
    }

    public static int activity_preview = R.layout.activity_preview;

    public static int fragment_about = R.layout.fragment_about;

    public static int fragment_access_code = R.layout.fragment_access_code;

    public static int fragment_close = R.layout.fragment_close;

    public static int fragment_license = R.layout.fragment_license;

    public static int fragment_location_service_terms = R.layout.fragment_location_service_terms;

    public static int fragment_request_permission = R.layout.fragment_request_permission;

    public static int fragment_reverse_conn = R.layout.fragment_reverse_conn;

    public static int fragment_setting = R.layout.fragment_setting;

    public static int layout_keypad = R.layout.layout_keypad;

    public static int layout_register_device = R.layout.layout_register_device;

    public static int layout_reverse_conn = R.layout.layout_reverse_conn;

    public static int layout_reverse_conn_retry = R.layout.layout_reverse_conn_retry;

    public static int layout_setting_auto_update = R.layout.layout_setting_auto_update;

    public static int layout_setting_proxy = R.layout.layout_setting_proxy;

    public static int layout_setting_reverse_conn = R.layout.layout_setting_reverse_conn;

    public static int layout_setting_server = R.layout.layout_setting_server;
}
