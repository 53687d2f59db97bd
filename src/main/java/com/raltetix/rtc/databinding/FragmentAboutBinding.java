/*
 * Abstract binding for the about layout, holding a bindable UnderlineViewModel. Each inflate and
 * bind factory ends in ViewDataBinding's inflateInternal or bind with LayoutIds2.fragment_about,
 * and the overloads without a component argument pass DataBindingUtil's default component. The
 * concrete subclass implements setViewModel, which fills mViewModel for getViewModel to read back.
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

import com.raltetix.rc.rcvp.impl.ui.viewmodel.UnderlineViewModel;
import com.raltetix.rtc.LayoutIds2;

public abstract class FragmentAboutBinding extends ViewDataBinding {

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_about into the given parent, attaching it only when
    // attachToRoot is true, and returns the concrete binding for that layout.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, LayoutIds2.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated view unattached, with no layout
    // params taken from a parent.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, LayoutIds2.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutBinding)bind(component, view, LayoutIds2.fragment_about);
  }

  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations register for the model's change notifications, store it in mViewModel and
   * schedule a rebind.
   */
  public abstract void setViewModel(@Nullable UnderlineViewModel viewModel);

  @Nullable
  public UnderlineViewModel getViewModel() {
    return mViewModel;
  }

  @Bindable
  protected UnderlineViewModel mViewModel;
}
