/*
 * Base type for the license screen binding. It keeps a bindable text view model and declares
 * setViewModel for subclasses to implement. Its static bind and inflate overloads hand the
 * fragment_license layout id to the data binding library and cast the returned binding. Overloads
 * without a component argument use DataBindingUtil's default component.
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

import com.raltetix.rc.rcvp.impl.ui.viewmodel.AssetTextViewModel;
import com.raltetix.rtc.LayoutIds2;

public abstract class FragmentLicenseBinding extends ViewDataBinding {
  /**
   * Set by the subclass setViewModel and returned by getViewModel. It stays null until a model is
   * set.
   */
  @Bindable
  protected AssetTextViewModel mViewModel;

  protected FragmentLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AssetTextViewModel viewModel);

  @Nullable
  public AssetTextViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentLicenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLicenseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the fragment_license layout for the cast to this type to hold.
    return (FragmentLicenseBinding)bind(component, view, LayoutIds2.fragment_license);
  }

  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root is returned detached for the caller to place.
    return (FragmentLicenseBinding)inflateInternal(inflater, LayoutIds2.fragment_license, null, false, component);
  }

  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent. The returned binding is
    // cast to this type from the layout's binding.
    return (FragmentLicenseBinding)inflateInternal(inflater, LayoutIds2.fragment_license, parent, attachToParent, component);
  }
}
