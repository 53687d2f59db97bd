/*
 * Declares the shared shape of the proxy setting binding: four public EditText views, a public
 * toggle, and a bindable SettingsViewModel that subclasses assign through setViewModel. Every
 * static inflate and bind entry point resolves to the layout_setting_proxy layout and casts the
 * result to this type. The overloads without a component hand DataBindingUtil's default component
 * to the overloads that take one.
 */
package com.raltetix.rtc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel;
import com.raltetix.rs.activity.edit.view.RCToggleButton;
import com.raltetix.rtc.LayoutIds2;

public abstract class LayoutSettingProxyBinding extends ViewDataBinding {

    @NonNull
    public final EditText editProxyAuthPassword;
    @NonNull
    public final EditText editProxyAuthUserName;
    @NonNull
    public final EditText editProxyServerAddress;
    @NonNull
    public final EditText editProxyServerPort;
    @NonNull
    public final RCToggleButton toggleProxyEnable;
    @Bindable
    protected SettingsViewModel mViewModel;

    /**
     * Four parameters share the EditText type, so a subclass that passes them in the wrong order
     * still compiles but wires the wrong fields; keep the order password, user name, server
     * address, server port.
     */
    protected LayoutSettingProxyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editProxyAuthPassword, EditText editProxyAuthUserName, EditText editProxyServerAddress
        , EditText editProxyServerPort, RCToggleButton toggleProxyEnable) {
        // _localFieldCount sets how many observable slots the base class reserves for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.editProxyAuthPassword = editProxyAuthPassword;
        this.editProxyAuthUserName = editProxyAuthUserName;
        this.editProxyServerAddress = editProxyServerAddress;
        this.editProxyServerPort = editProxyServerPort;
        this.toggleProxyEnable = toggleProxyEnable;
    }

    /**
     * Implementations are expected to store the model in mViewModel and request a rebind; null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    /**
     * Returns the last assigned model, or null if none has been set.
     */
    @Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutSettingProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSettingProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_setting_proxy into root, attaching only when attachToRoot is true.
        return (LayoutSettingProxyBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds2.layout_setting_proxy, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSettingProxyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSettingProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so layout parameters come from the layout
        // alone.
        return (LayoutSettingProxyBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds2.layout_setting_proxy, null, false, component);
    }

    public static LayoutSettingProxyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSettingProxyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must belong to layout_setting_proxy for the cast to this type to hold.
        return (LayoutSettingProxyBinding) ViewDataBinding.bind(component, view, LayoutIds2.layout_setting_proxy);
    }
}
