/*
 * Declares the binding for the retry layout, holding the Button btnRetry and the ConnectViewModel
 * variable. Static inflate and bind helpers create it for LayoutIds2.layout_reverse_conn_retry.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those overloads hand the layout id to ViewDataBinding's inflateInternal or
 * bind.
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

import com.raltetix.rc.rcvp.impl.ui.viewmodel.ConnectViewModel;
import com.raltetix.rtc.LayoutIds2;

public abstract class LayoutReverseConnRetryBinding extends ViewDataBinding {

  /**
   * Assigned by the subclass's setViewModel; getViewModel returns it, which is null until one is
   * set.
   */
  @Bindable
  protected ConnectViewModel mViewModel;

  @NonNull
  public final Button btnRetry;

  /**
   * btnRetry is fixed here once and is never reassigned.
   */
  protected LayoutReverseConnRetryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
  }

  public abstract void setViewModel(@Nullable ConnectViewModel viewModel);

  @Nullable
  public ConnectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutReverseConnRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutReverseConnRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutReverseConnRetryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReverseConnRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutReverseConnRetryBinding>inflateInternal(inflater, LayoutIds2.layout_reverse_conn_retry, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutReverseConnRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the inflated view is not attached to any parent.
    return ViewDataBinding.<LayoutReverseConnRetryBinding>inflateInternal(inflater, LayoutIds2.layout_reverse_conn_retry, null, false, component);
  }

  @Deprecated
  public static LayoutReverseConnRetryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this view and the retry layout id.
    return (LayoutReverseConnRetryBinding)bind(component, view, LayoutIds2.layout_reverse_conn_retry);
  }
}
