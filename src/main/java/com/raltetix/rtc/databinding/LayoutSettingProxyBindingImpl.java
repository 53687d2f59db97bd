/*
 * Keeps a proxy settings form and a SettingsViewModel in step in both directions: a toggle and
 * four text fields show proxyEnabled, proxyHost, proxyPort, proxyUser and proxyPassword, and the
 * LinearLayout at binding index 2 is visible only while proxyEnabled is true. Toward the views,
 * setViewModel, onFieldChange and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings then reads only the properties those bits cover. Back toward the model, four
 * InverseBindingListener fields and the toggle callback write user edits into the current view
 * model, and do nothing while none is set.
 */
package com.raltetix.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSettingProxyBindingImpl extends LayoutSettingProxyBinding implements com.raltetix.rtc.generated.callback.ToggleChangeCallbackListener {

    /**
     * Both tables are null because the layout includes no other bound layout and needs no views
     * found by id alone, so mapBindings fills the bindings array from tagged views only.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Container at binding index 2; executeBindings sets it VISIBLE or GONE from proxyEnabled.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    // variables
    @Nullable
    private final com.raltetix.rs.activity.edit.view.ToggleChangeHandler toggleProxyEnableCallback;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener editProxyAuthPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fired by the watcher that the first full refresh attaches to the password field; copies
        // the current text, as getTextString returns it, into viewModel.proxyPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.proxyPassword
            //         is viewModel.setProxyPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editProxyAuthPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // An edit made while no view model is bound is not stored anywhere; the field keeps
            // the text but the model never sees it.
            if (viewModelJavaLangObjectNull) {

                viewModel.setProxyPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener editProxyAuthUserNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.proxyUser
            //         is viewModel.setProxyUser((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editProxyAuthUserName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setProxyUser(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener editProxyServerAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.proxyHost
            //         is viewModel.setProxyHost((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editProxyServerAddress);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setProxyHost(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener editProxyServerPortandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The port is passed on as text; nothing here parses or checks it, so an empty or
        // non-numeric entry reaches setProxyPort unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.proxyPort
            //         is viewModel.setProxyPort((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editProxyServerPort);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setProxyPort(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // End Inverse Binding Event Handlers

    public LayoutSettingProxyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns seven views by binding index: 0 root layout, 1
        // toggle, 2 container, 3 server address, 4 server port, 5 user name, 6 password; the casts
        // in the private constructor depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutSettingProxyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered as field 0
        // in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (com.raltetix.rs.activity.edit.view.RCToggleButton) bindings[1]
            );
        // Clearing the tags that mapBindings used to find the views; setRootTag then stores this
        // binding on root so it can be looked up from the view later.
        this.editProxyAuthPassword.setTag(null);
        this.editProxyAuthUserName.setTag(null);
        this.editProxyServerAddress.setTag(null);
        this.editProxyServerPort.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.toggleProxyEnable.setTag(null);
        setRootTag(root);
        // listeners
        toggleProxyEnableCallback = new com.raltetix.rtc.generated.callback.ToggleChangeCallback(this, 1);
        // Marks a full refresh so the first executeBindings attaches the listeners and copies all
        // five properties; until then hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x8 instead of OR-ing drops any pending bits, which loses nothing because 0x8
        // is part of every mask executeBindings tests.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment any change is marked until executeBindings copies and clears the
        // flags; with no included layouts there is no other binding to check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the id this binding uses for its view model, the same id setViewModel announces;
        // any other id returns false, and a value of another type throws ClassCastException.
        if (28 == variableId) {
            setViewModel((com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel ViewModel) {
        // Moves the observation held as local field 0 to the new view model, so its notifications
        // reach onFieldChange; with null the old one is only dropped.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so the next pass rereads all five properties from the new
            // object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered; any other id returns false and asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel ViewModel, int fieldId) {
        // Field id 0 means all properties changed and is treated like a new view model. Ids 15 and
        // 16 set the bits the flag map assigns to proxyEnabled and proxyPort; host, user and
        // password have no bit of their own and are reread only under 0x1 or 0x8. Returning true
        // asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change marked while this pass runs
        // sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProxyHost = null;
        java.lang.String viewModelProxyUser = null;
        int viewModelProxyEnabledViewVISIBLEViewGONE = 0;
        com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelProxyPort = null;
        boolean viewModelProxyEnabled = false;
        java.lang.String viewModelProxyPassword = null;

        // Each mask picks what its bits affect: 0x9 (0x1|0x8) covers host, user and password, 0xd
        // (0x1|0x4|0x8) the port, 0xb (0x1|0x2|0x8) proxyEnabled. A proxyPort notification, for
        // example, leaves only 0x4, so only the port field is read and written.
        if ((dirtyFlags & 0xfL) != 0) {


            if (((dirtyFlags & 0x9L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.proxyHost
                        viewModelProxyHost = viewModel.getProxyHost();
                        // read viewModel.proxyUser
                        viewModelProxyUser = viewModel.getProxyUser();
                        // read viewModel.proxyPassword
                        viewModelProxyPassword = viewModel.getProxyPassword();
                    }
            }
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.proxyPort
                        viewModelProxyPort = viewModel.getProxyPort();
                    }
            }
            // proxyEnabled stays false without a view model, which hides the container and shows
            // the toggle off.
            if (((dirtyFlags & 0xbL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.proxyEnabled
                        viewModelProxyEnabled = viewModel.isProxyEnabled();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelProxyEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.proxyEnabled ? View.VISIBLE : View.GONE
                    viewModelProxyEnabledViewVISIBLEViewGONE = ((viewModelProxyEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // On a full refresh these three fields get their text before the watchers below are
        // attached, while the port field is written after its watcher.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProxyAuthPassword, viewModelProxyPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProxyAuthUserName, viewModelProxyUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProxyServerAddress, viewModelProxyHost);
        }
        // Listeners are attached only on a full refresh; each one reads mViewModel when it fires,
        // so replacing the view model needs no reattaching.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editProxyAuthPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editProxyAuthPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editProxyAuthUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editProxyAuthUserNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editProxyServerAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editProxyServerAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editProxyServerPort, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editProxyServerPortandroidTextAttrChanged);

            com.raltetix.rs.activity.edit.view.RCToggleButton.bindOnToggle(this.toggleProxyEnable, toggleProxyEnableCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editProxyServerPort, viewModelProxyPort);
        }
        // Container visibility and toggle state come from the same proxyEnabled read, so they
        // always agree after a pass.
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView2.setVisibility(viewModelProxyEnabledViewVISIBLEViewGONE);
            com.raltetix.rs.activity.edit.view.RCToggleButton.bindToggled(this.toggleProxyEnable, viewModelProxyEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnToggleChange(int sourceId , boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because this binding creates one callback; the new state goes to
        // setProxyEnabled, or nowhere when no view model is set.
        if (viewModelJavaLangObjectNull) {


            viewModel.setProxyEnabled(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.proxyEnabled
        flag 2 (0x4L): viewModel.proxyPort
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.proxyEnabled ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.proxyEnabled ? View.VISIBLE : View.GONE
    flag mapping end*/
}
