/*
 * Declares the typed binding for the settings fragment layout. It exposes the save button and a
 * bindable SettingsViewModel, and leaves setViewModel and all rebinding logic to the subclass. The
 * inflate and bind overloads that take no component fill in DataBindingUtil's default component
 * and fall through to the deprecated overloads. Those pass LayoutIds2.fragment_setting to the
 * ViewDataBinding base, so the object returned always matches that layout.
 */
package com.raltetix.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel;
import com.raltetix.rtc.LayoutIds2;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as is, so the value is
   * null until a view model is set.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The local field count is passed straight to the base, which sizes its table of observed
   * objects from it.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
  }

  /**
   * Implementations must store the view model, register it for change events and request a rebind.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed through unchanged; with a null root the view is inflated without a
    // parent.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, LayoutIds2.fragment_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, LayoutIds2.fragment_setting, null, false, component);
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base is asked to bind the view against the fragment_setting
    // layout id.
    return (FragmentSettingBinding)bind(component, view, LayoutIds2.fragment_setting);
  }
}
