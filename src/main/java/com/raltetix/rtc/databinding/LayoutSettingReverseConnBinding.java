/*
 * Declares the binding for the reverse connection settings layout: public references to its two
 * RCToggleButton views, the SettingsViewModel they show, and static factories. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, both with LayoutIds2.layout_setting_reverse_conn, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). Subclasses supply setViewModel
 * and the binding logic.
 */
package com.raltetix.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel;
import com.raltetix.rs.activity.edit.view.RCToggleButton;
import com.raltetix.rtc.LayoutIds2;

public abstract class LayoutSettingReverseConnBinding extends ViewDataBinding {
  @NonNull
  public final RCToggleButton toggleRegisterDeviceEnable;

  @NonNull
  public final RCToggleButton toggleReverseConnEnable;

  /**
   * Written by the subclass's setViewModel; null until a view model is set, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The views arrive already located by the caller; _localFieldCount is how many observed objects
   * the subclass tracks.
   */
  protected LayoutSettingReverseConnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCToggleButton toggleRegisterDeviceEnable, RCToggleButton toggleReverseConnEnable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleRegisterDeviceEnable = toggleRegisterDeviceEnable;
    this.toggleReverseConnEnable = toggleReverseConnEnable;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root may be null; the inflated view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static LayoutSettingReverseConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingReverseConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSettingReverseConnBinding>inflateInternal(inflater, LayoutIds2.layout_setting_reverse_conn, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static LayoutSettingReverseConnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingReverseConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSettingReverseConnBinding>inflateInternal(inflater, LayoutIds2.layout_setting_reverse_conn, null, false, component);
  }

  public static LayoutSettingReverseConnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingReverseConnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the LayoutIds2.layout_setting_reverse_conn layout.
    return (LayoutSettingReverseConnBinding)ViewDataBinding.bind(component, view, LayoutIds2.layout_setting_reverse_conn);
  }
}
