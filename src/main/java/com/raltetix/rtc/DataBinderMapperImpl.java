/*
 * Turns an inflated layout into its binding object. getLayoutId maps a root view's tag string to a
 * layout resource id through LayoutIdMap.LAYOUT_TAGS. getDataBinder maps that id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number, then reads the tag again to pick the default,
 * landscape or extra-large landscape binding class. A layout id outside the table gives null,
 * while a known id with a null or unlisted tag throws. Binding variable names come from
 * DataBindingBrIds, and collectDependencies supplies one more mapper from the data binding base
 * adapters library.
 */
package com.raltetix.rtc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.rtc.databinding.ActivityPreviewBindingImpl;
import com.raltetix.rtc.databinding.FragmentAboutBindingImpl;
import com.raltetix.rtc.databinding.FragmentAboutBindingLandImpl;
import com.raltetix.rtc.databinding.FragmentAccessCodeBindingImpl;
import com.raltetix.rtc.databinding.FragmentAccessCodeBindingLandImpl;
import com.raltetix.rtc.databinding.FragmentCloseBindingImpl;
import com.raltetix.rtc.databinding.FragmentCloseBindingLandImpl;
import com.raltetix.rtc.databinding.FragmentLicenseBindingImpl;
import com.raltetix.rtc.databinding.FragmentLocationServiceTermsBindingImpl;
import com.raltetix.rtc.databinding.FragmentRequestPermissionBindingImpl;
import com.raltetix.rtc.databinding.FragmentReverseConnBindingImpl;
import com.raltetix.rtc.databinding.FragmentSettingBindingImpl;
import com.raltetix.rtc.databinding.FragmentSettingBindingLandImpl;
import com.raltetix.rtc.databinding.LayoutKeypadBindingImpl;
import com.raltetix.rtc.databinding.LayoutRegisterDeviceBindingImpl;
import com.raltetix.rtc.databinding.LayoutRegisterDeviceBindingLandImpl;
import com.raltetix.rtc.databinding.LayoutRegisterDeviceBindingXlargeLandImpl;
import com.raltetix.rtc.databinding.LayoutReverseConnBindingImpl;
import com.raltetix.rtc.databinding.LayoutReverseConnBindingLandImpl;
import com.raltetix.rtc.databinding.LayoutReverseConnBindingXlargeLandImpl;
import com.raltetix.rtc.databinding.LayoutReverseConnRetryBindingImpl;
import com.raltetix.rtc.databinding.LayoutReverseConnRetryBindingLandImpl;
import com.raltetix.rtc.databinding.LayoutReverseConnRetryBindingXlargeLandImpl;
import com.raltetix.rtc.databinding.LayoutSettingAutoUpdateBindingImpl;
import com.raltetix.rtc.databinding.LayoutSettingProxyBindingImpl;
import com.raltetix.rtc.databinding.LayoutSettingReverseConnBindingImpl;
import com.raltetix.rtc.databinding.LayoutSettingServerBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats anything not above 0 as an unknown layout; each number must stay unique
   * and match exactly one switch case.
   */
  private static final int LAYOUT_ACTIVITYPREVIEW = 1;

  private static final int LAYOUT_FRAGMENTABOUT = 2;

  private static final int LAYOUT_FRAGMENTACCESSCODE = 3;

  private static final int LAYOUT_FRAGMENTCLOSE = 4;

  private static final int LAYOUT_FRAGMENTLICENSE = 5;

  private static final int LAYOUT_FRAGMENTLOCATIONSERVICETERMS = 6;

  private static final int LAYOUT_FRAGMENTREQUESTPERMISSION = 7;

  private static final int LAYOUT_FRAGMENTREVERSECONN = 8;

  private static final int LAYOUT_FRAGMENTSETTING = 9;

  private static final int LAYOUT_LAYOUTKEYPAD = 10;

  private static final int LAYOUT_LAYOUTREGISTERDEVICE = 11;

  private static final int LAYOUT_LAYOUTREVERSECONN = 12;

  private static final int LAYOUT_LAYOUTREVERSECONNRETRY = 13;

  private static final int LAYOUT_LAYOUTSETTINGAUTOUPDATE = 14;

  private static final int LAYOUT_LAYOUTSETTINGPROXY = 15;

  private static final int LAYOUT_LAYOUTSETTINGREVERSECONN = 16;

  private static final int LAYOUT_LAYOUTSETTINGSERVER = 17;

  /**
   * Keyed by layout resource id and valued by the LAYOUT_* numbers; the capacity of 17 holds the
   * 17 entries put below without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // A layout missing from this table makes getDataBinder return null for it; a layout added here
    // also needs its own LAYOUT_* number, a switch case and its tags in LayoutIdMap.
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayoutIds.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayoutIds.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayoutIds.fragment_access_code, LAYOUT_FRAGMENTACCESSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayoutIds.fragment_close, LAYOUT_FRAGMENTCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayoutIds.fragment_license, LAYOUT_FRAGMENTLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayoutIds.fragment_location_service_terms, LAYOUT_FRAGMENTLOCATIONSERVICETERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayoutIds.fragment_request_permission, LAYOUT_FRAGMENTREQUESTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayoutIds.fragment_reverse_conn, LAYOUT_FRAGMENTREVERSECONN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayoutIds.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayoutIds.layout_keypad, LAYOUT_LAYOUTKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayoutIds.layout_register_device, LAYOUT_LAYOUTREGISTERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayoutIds.layout_reverse_conn, LAYOUT_LAYOUTREVERSECONN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayoutIds.layout_reverse_conn_retry, LAYOUT_LAYOUTREVERSECONNRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayoutIds.layout_setting_auto_update, LAYOUT_LAYOUTSETTINGAUTOUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayoutIds.layout_setting_proxy, LAYOUT_LAYOUTSETTINGPROXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayoutIds.layout_setting_reverse_conn, LAYOUT_LAYOUTSETTINGREVERSECONN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppLayoutIds.layout_setting_server, LAYOUT_LAYOUTSETTINGSERVER);
  }

  /**
   * Builds a new list on each call, holding one fresh mapper from the base adapters library; the
   * list is sized 1 for that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id with no entry, so any id outside 0 to 28 gives null.
    return DataBindingBrIds.BR_NAMES.get(localId);
  }

  /**
   * For a known layout id, the view's tag must name one of that layout's variants. For example,
   * fragment_about maps to 2, then the tag layout-land/fragment_about_0 returns
   * FragmentAboutBindingLandImpl and layout/fragment_about_0 returns FragmentAboutBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0 and skip straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so a view of an unlisted layout returns null
      // even when it has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case tests exact strings, so the order of its branches does not change which class is
      // chosen. The folder prefix before the slash (layout, layout-land or layout-xlarge-land)
      // selects the default, Land or XlargeLand class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          // Reached when the id is known but the tag names no variant of this layout;
          // activity_preview has only the default variant, so even a layout-land tag for it would
          // land here.
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          if ("layout-land/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCESSCODE: {
          if ("layout-land/fragment_access_code_0".equals(tag)) {
            return new FragmentAccessCodeBindingLandImpl(component, view);
          }
          if ("layout/fragment_access_code_0".equals(tag)) {
            return new FragmentAccessCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_access_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOSE: {
          if ("layout/fragment_close_0".equals(tag)) {
            return new FragmentCloseBindingImpl(component, view);
          }
          if ("layout-land/fragment_close_0".equals(tag)) {
            return new FragmentCloseBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_close is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLICENSE: {
          if ("layout/fragment_license_0".equals(tag)) {
            return new FragmentLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_license is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONSERVICETERMS: {
          if ("layout/fragment_location_service_terms_0".equals(tag)) {
            return new FragmentLocationServiceTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_service_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTPERMISSION: {
          if ("layout/fragment_request_permission_0".equals(tag)) {
            return new FragmentRequestPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREVERSECONN: {
          if ("layout/fragment_reverse_conn_0".equals(tag)) {
            return new FragmentReverseConnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reverse_conn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout-land/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingLandImpl(component, view);
          }
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTKEYPAD: {
          if ("layout/layout_keypad_0".equals(tag)) {
            return new LayoutKeypadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_keypad is invalid. Received: " + tag);
        }
        // This one layout id can lead to three classes, and which one is created depends only on
        // the tag, not on layoutId.
        case  LAYOUT_LAYOUTREGISTERDEVICE: {
          if ("layout-land/layout_register_device_0".equals(tag)) {
            return new LayoutRegisterDeviceBindingLandImpl(component, view);
          }
          if ("layout/layout_register_device_0".equals(tag)) {
            return new LayoutRegisterDeviceBindingImpl(component, view);
          }
          if ("layout-xlarge-land/layout_register_device_0".equals(tag)) {
            return new LayoutRegisterDeviceBindingXlargeLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_register_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREVERSECONN: {
          if ("layout/layout_reverse_conn_0".equals(tag)) {
            return new LayoutReverseConnBindingImpl(component, view);
          }
          if ("layout-xlarge-land/layout_reverse_conn_0".equals(tag)) {
            return new LayoutReverseConnBindingXlargeLandImpl(component, view);
          }
          if ("layout-land/layout_reverse_conn_0".equals(tag)) {
            return new LayoutReverseConnBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reverse_conn is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREVERSECONNRETRY: {
          if ("layout-land/layout_reverse_conn_retry_0".equals(tag)) {
            return new LayoutReverseConnRetryBindingLandImpl(component, view);
          }
          if ("layout-xlarge-land/layout_reverse_conn_retry_0".equals(tag)) {
            return new LayoutReverseConnRetryBindingXlargeLandImpl(component, view);
          }
          if ("layout/layout_reverse_conn_retry_0".equals(tag)) {
            return new LayoutReverseConnRetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reverse_conn_retry is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGAUTOUPDATE: {
          if ("layout/layout_setting_auto_update_0".equals(tag)) {
            return new LayoutSettingAutoUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_auto_update is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGPROXY: {
          if ("layout/layout_setting_proxy_0".equals(tag)) {
            return new LayoutSettingProxyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_proxy is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGREVERSECONN: {
          if ("layout/layout_setting_reverse_conn_0".equals(tag)) {
            return new LayoutSettingReverseConnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_reverse_conn is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGSERVER: {
          if ("layout/layout_setting_server_0".equals(tag)) {
            return new LayoutSettingServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_server is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id not in INTERNAL_LAYOUT_ID_LOOKUP, because every known id either
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Returns the layout resource id that LayoutIdMap registers for this tag, or 0 for a null or
   * unlisted tag; the null check comes first so the map is never queried with null.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_TAGS.get(tag);
    // Unboxing a null Integer would throw NullPointerException, hence the explicit check before
    // returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root overload. Null or empty input returns null, and a known id whose first view has no
   * tag throws. Otherwise the switch has no cases, so every known id also falls through to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; views after index 0 are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
