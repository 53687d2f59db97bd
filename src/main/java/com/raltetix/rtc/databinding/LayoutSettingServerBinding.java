/*
 * Declares the binding for the server settings layout: public references to its address EditText
 * and SSL RCToggleButton, the SettingsViewModel they show, and static factories. The inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind
 * with LayoutIds2.layout_setting_server; overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass provides setViewModel and the binding logic.
 */
package com.raltetix.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel;
import com.raltetix.rs.activity.edit.view.RCToggleButton;
import com.raltetix.rtc.LayoutIds2;

public abstract class LayoutSettingServerBinding extends ViewDataBinding {
  @NonNull
  public final EditText editServerAddress;

  @NonNull
  public final RCToggleButton toggleServerSslEnable;

  /**
   * Set through the subclass's setViewModel and read back by getViewModel; null before any view
   * model is set.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed objects the subclass registers; the two views come
   * in already found.
   */
  protected LayoutSettingServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editServerAddress, RCToggleButton toggleServerSslEnable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editServerAddress = editServerAddress;
    this.toggleServerSslEnable = toggleServerSslEnable;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The layout joins root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static LayoutSettingServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSettingServerBinding>inflateInternal(inflater, LayoutIds2.layout_setting_server, root, attachToRoot, component);
  }

  /**
   * Inflated without a parent and not attached; the caller places the returned root view.
   */
  @NonNull
  public static LayoutSettingServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSettingServerBinding>inflateInternal(inflater, LayoutIds2.layout_setting_server, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static LayoutSettingServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingServerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the LayoutIds2.layout_setting_server layout.
    return (LayoutSettingServerBinding)ViewDataBinding.bind(component, view, LayoutIds2.layout_setting_server);
  }
}
