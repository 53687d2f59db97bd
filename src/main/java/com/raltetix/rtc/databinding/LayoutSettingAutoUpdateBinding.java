/*
 * Declares the shared shape of the auto-update setting binding: a public toggle view and a
 * bindable SettingsViewModel that subclasses assign through setViewModel. Every static inflate and
 * bind entry point resolves to the layout_setting_auto_update layout and casts the result to this
 * type. The overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one.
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

import com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel;
import com.raltetix.rs.activity.edit.view.RCToggleButton;
import com.raltetix.rtc.LayoutIds2;

public abstract class LayoutSettingAutoUpdateBinding extends ViewDataBinding {

    @NonNull
    public final RCToggleButton toggleAutoUpdateEnable;
    @Bindable
    protected SettingsViewModel mViewModel;

    /**
     * The subclass passes the already-mapped toggle, and _localFieldCount sets how many observable
     * slots the base reserves.
     */
    protected LayoutSettingAutoUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RCToggleButton toggleAutoUpdateEnable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleAutoUpdateEnable = toggleAutoUpdateEnable;
    }

    /**
     * Implementations are expected to store the model in mViewModel and schedule a rebind; null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    /**
     * Returns whatever was last set, which may be null before any setViewModel call.
     */
    @Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutSettingAutoUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSettingAutoUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; root may be null.
        return (LayoutSettingAutoUpdateBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds2.layout_setting_auto_update, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSettingAutoUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSettingAutoUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, leaving placement to the caller.
        return (LayoutSettingAutoUpdateBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds2.layout_setting_auto_update, null, false, component);
    }

    public static LayoutSettingAutoUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSettingAutoUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view that must come from layout_setting_auto_update, given the cast to
        // this type.
        return (LayoutSettingAutoUpdateBinding) ViewDataBinding.bind(component, view, LayoutIds2.layout_setting_auto_update);
    }
}
