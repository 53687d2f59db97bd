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
 * Abstract binding for fragment_reverse_conn: hands its ConnectViewModel to the included register-device, reverse-code and retry layouts.
 */
public abstract class FragmentReverseConnBinding extends ViewDataBinding {

  @Bindable
  protected ConnectViewModel mViewModel;

  protected FragmentReverseConnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ConnectViewModel viewModel);

  @Nullable
  public ConnectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReverseConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReverseConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReverseConnBinding>inflateInternal(inflater, LayoutIds2.fragment_reverse_conn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReverseConnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReverseConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReverseConnBinding>inflateInternal(inflater, LayoutIds2.fragment_reverse_conn, null, false, component);
  }

  public static FragmentReverseConnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReverseConnBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReverseConnBinding)bind(component, view, LayoutIds2.fragment_reverse_conn);
  }
}
