/*
 * Abstract binding for the access-code layout. It exposes the accesscode text view and the
 * imgEditeraser image view as public fields, plus a bindable PinViewModel. Every inflate and bind
 * factory ends in ViewDataBinding's inflateInternal or bind with LayoutIds2.fragment_access_code,
 * and the overloads without a component use DataBindingUtil's default one. The concrete subclass
 * passes the two views in through the constructor and implements setViewModel, which fills
 * mViewModel for getViewModel.
 */
package com.raltetix.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel;
import com.raltetix.rtc.LayoutIds2;

public abstract class FragmentAccessCodeBinding extends ViewDataBinding {

  @NonNull
  public static FragmentAccessCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccessCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccessCodeBinding>inflateInternal(inflater, LayoutIds2.fragment_access_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccessCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccessCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the inflated view unattached.
    return ViewDataBinding.<FragmentAccessCodeBinding>inflateInternal(inflater, LayoutIds2.fragment_access_code, null, false, component);
  }

  public static FragmentAccessCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccessCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccessCodeBinding)bind(component, view, LayoutIds2.fragment_access_code);
  }

  /**
   * Slot 3 of the subclass mapping; its text follows the model's getPin.
   */
  @NonNull
  public final TextView accesscode;

  /**
   * Slot 4 of the subclass mapping; a click on it calls the model's clear.
   */
  @NonNull
  public final ImageView imgEditeraser;

  /**
   * Both views are stored here before the subclass runs any binding, so they are set by the time
   * invalidateAll runs.
   */
  protected FragmentAccessCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accesscode, ImageView imgEditeraser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accesscode = accesscode;
    this.imgEditeraser = imgEditeraser;
  }

  public abstract void setViewModel(@Nullable PinViewModel viewModel);

  @Nullable
  public PinViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Written by the subclass setViewModel and also handed to the included keypad binding.
   */
  @Bindable
  protected PinViewModel mViewModel;
}
