package com.raltetix.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.AppNameViewModel;
import com.raltetix.rtc.LayoutIds2;

/**
 * Abstract binding for fragment_location_service_terms: shows the location-service terms text of an AppNameViewModel.
 */
public abstract class FragmentLocationServiceTermsBinding extends ViewDataBinding {

  @Bindable
  protected AppNameViewModel mViewModel;

  protected FragmentLocationServiceTermsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AppNameViewModel viewModel);

  @Nullable
  public AppNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLocationServiceTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLocationServiceTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationServiceTermsBinding>inflateInternal(inflater, LayoutIds2.fragment_location_service_terms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationServiceTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLocationServiceTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationServiceTermsBinding>inflateInternal(inflater, LayoutIds2.fragment_location_service_terms, null, false, component);
  }

  public static FragmentLocationServiceTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationServiceTermsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLocationServiceTermsBinding)bind(component, view, LayoutIds2.fragment_location_service_terms);
  }
}
