package com.raltetix.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.ConnectViewModel;
import com.raltetix.rtc.LayoutIds2;

/**
 * Abstract binding for layout_reverse_conn: the reverse access code as six digit icons, its remaining time and the device code.
 */
public abstract class LayoutReverseConnBinding extends ViewDataBinding {

  @Bindable
  protected ConnectViewModel mViewModel;

  protected LayoutReverseConnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ConnectViewModel viewModel);

  @Nullable
  public ConnectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutReverseConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReverseConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReverseConnBinding>inflateInternal(inflater, LayoutIds2.layout_reverse_conn, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReverseConnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReverseConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutReverseConnBinding>inflateInternal(inflater, LayoutIds2.layout_reverse_conn, null, false, component);
  }

  public static LayoutReverseConnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReverseConnBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutReverseConnBinding)bind(component, view, LayoutIds2.layout_reverse_conn);
  }
}
