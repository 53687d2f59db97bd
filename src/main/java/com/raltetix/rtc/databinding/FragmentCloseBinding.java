/*
 * Base type for the reconnect screen binding. It holds the bindable view model field and leaves
 * setViewModel to subclasses. Its static bind and inflate overloads pass the fragment_close layout
 * id to the data binding library and cast the result. Overloads without a component argument use
 * DataBindingUtil's default component.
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

import com.raltetix.rc.rcvp.impl.ui.viewmodel.ReconnectViewModel;
import com.raltetix.rtc.LayoutIds2;

public abstract class FragmentCloseBinding extends ViewDataBinding {
  /**
   * Written by the subclass setViewModel and returned as is by getViewModel; it is null until a
   * model is set.
   */
  @Bindable
  protected ReconnectViewModel mViewModel;

  protected FragmentCloseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ReconnectViewModel viewModel);

  @Nullable
  public ReconnectViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the fragment_close layout mapping to a FragmentCloseBinding subclass. The
    // view passed in must be that layout's root.
    return (FragmentCloseBinding)bind(component, view, LayoutIds2.fragment_close);
  }

  @NonNull
  public static FragmentCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root view that the caller adds to
    // a container.
    return (FragmentCloseBinding)inflateInternal(inflater, LayoutIds2.fragment_close, null, false, component);
  }

  @NonNull
  public static FragmentCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated layout is added to parent.
    return (FragmentCloseBinding)inflateInternal(inflater, LayoutIds2.fragment_close, parent, attachToParent, component);
  }
}
