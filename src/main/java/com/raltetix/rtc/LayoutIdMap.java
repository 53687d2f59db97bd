/*
 * Maps each root view tag string to its layout resource id for DataBinderMapperImpl.getLayoutId.
 * Several tags, one per configuration folder, map to the same id, so the map is many-to-one and a
 * layout id does not lead back to a single tag.
 */
package com.raltetix.rtc;

import java.util.HashMap;

class LayoutIdMap {
  /**
   * Capacity 27 rounds up to 32 buckets with the default 0.75 load factor, giving a threshold of
   * 24, so the 25th of the 27 puts below doubles the table to 64.
   */
  static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<>(27);

  static {
    // Each of these 27 tags has a matching branch in DataBinderMapperImpl.getDataBinder, which
    // compares the same exact strings; a tag added here without a branch there makes getDataBinder
    // throw IllegalArgumentException for that already known layout.
    LAYOUT_TAGS.put("layout/activity_preview_0", AppLayoutIds.activity_preview);
    LAYOUT_TAGS.put("layout/fragment_about_0", AppLayoutIds.fragment_about);
    // Same id as the line above; only the tag's folder differs, and getDataBinder uses that folder
    // to choose the landscape class.
    LAYOUT_TAGS.put("layout-land/fragment_about_0", AppLayoutIds.fragment_about);
    LAYOUT_TAGS.put("layout-land/fragment_access_code_0", AppLayoutIds.fragment_access_code);
    LAYOUT_TAGS.put("layout/fragment_access_code_0", AppLayoutIds.fragment_access_code);
    LAYOUT_TAGS.put("layout/fragment_close_0", AppLayoutIds.fragment_close);
    LAYOUT_TAGS.put("layout-land/fragment_close_0", AppLayoutIds.fragment_close);
    LAYOUT_TAGS.put("layout/fragment_license_0", AppLayoutIds.fragment_license);
    LAYOUT_TAGS.put("layout/fragment_location_service_terms_0", AppLayoutIds.fragment_location_service_terms);
    LAYOUT_TAGS.put("layout/fragment_request_permission_0", AppLayoutIds.fragment_request_permission);
    LAYOUT_TAGS.put("layout/fragment_reverse_conn_0", AppLayoutIds.fragment_reverse_conn);
    LAYOUT_TAGS.put("layout-land/fragment_setting_0", AppLayoutIds.fragment_setting);
    LAYOUT_TAGS.put("layout/fragment_setting_0", AppLayoutIds.fragment_setting);
    LAYOUT_TAGS.put("layout/layout_keypad_0", AppLayoutIds.layout_keypad);
    LAYOUT_TAGS.put("layout-land/layout_register_device_0", AppLayoutIds.layout_register_device);
    LAYOUT_TAGS.put("layout/layout_register_device_0", AppLayoutIds.layout_register_device);
    LAYOUT_TAGS.put("layout-xlarge-land/layout_register_device_0", AppLayoutIds.layout_register_device);
    LAYOUT_TAGS.put("layout/layout_reverse_conn_0", AppLayoutIds.layout_reverse_conn);
    LAYOUT_TAGS.put("layout-xlarge-land/layout_reverse_conn_0", AppLayoutIds.layout_reverse_conn);
    LAYOUT_TAGS.put("layout-land/layout_reverse_conn_0", AppLayoutIds.layout_reverse_conn);
    LAYOUT_TAGS.put("layout-land/layout_reverse_conn_retry_0", AppLayoutIds.layout_reverse_conn_retry);
    LAYOUT_TAGS.put("layout-xlarge-land/layout_reverse_conn_retry_0", AppLayoutIds.layout_reverse_conn_retry);
    LAYOUT_TAGS.put("layout/layout_reverse_conn_retry_0", AppLayoutIds.layout_reverse_conn_retry);
    LAYOUT_TAGS.put("layout/layout_setting_auto_update_0", AppLayoutIds.layout_setting_auto_update);
    LAYOUT_TAGS.put("layout/layout_setting_proxy_0", AppLayoutIds.layout_setting_proxy);
    LAYOUT_TAGS.put("layout/layout_setting_reverse_conn_0", AppLayoutIds.layout_setting_reverse_conn);
    LAYOUT_TAGS.put("layout/layout_setting_server_0", AppLayoutIds.layout_setting_server);
  }

  private LayoutIdMap() {
  }
}
