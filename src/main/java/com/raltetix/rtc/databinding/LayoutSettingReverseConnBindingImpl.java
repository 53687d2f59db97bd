/*
 * Keeps the reverse connection settings and a SettingsViewModel in step through mDirtyFlags:
 * setViewModel, onFieldChange and invalidateAll set bits and request a rebind, and executeBindings
 * reads and writes only what those bits cover. Each toggle reports back through its own
 * ToggleChangeCallback, and _internalCallbackOnToggleChange uses the source id to pick
 * setReverseConnEnabled or setRegisterDeviceEnabled. Notifications for the two properties set
 * separate bits, so a change to one rewrites only that toggle and, for reverseConnEnabled, the
 * container.
 */
package com.raltetix.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds two toggles to the view model in both directions. The second LinearLayout is shown only
 * while reverseConnEnabled is true.
 */
public class LayoutSettingReverseConnBindingImpl extends LayoutSettingReverseConnBinding implements com.raltetix.rtc.generated.callback.ToggleChangeCallbackListener {

    /**
     * No included layouts and no id-only views, so both tables are null and mapBindings uses
     * tagged views only.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Container at binding index 2 whose visibility follows reverseConnEnabled.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    // variables
    @Nullable
    private final com.raltetix.rs.activity.edit.view.ToggleChangeHandler reverseConnCallback;
    @Nullable
    private final com.raltetix.rs.activity.edit.view.ToggleChangeHandler registerDeviceCallback;

    public LayoutSettingReverseConnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views by index: 0 root, 1 reverse connection toggle, 2
        // container, 3 register device toggle; the constructor's casts rely on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSettingReverseConnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model, registered as field 0.
        super(bindingComponent, root, 1
            , (com.raltetix.rs.activity.edit.view.RCToggleButton) bindings[3]
            , (com.raltetix.rs.activity.edit.view.RCToggleButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.toggleRegisterDeviceEnable.setTag(null);
        this.toggleReverseConnEnable.setTag(null);
        // root is tagged with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        reverseConnCallback = new com.raltetix.rtc.generated.callback.ToggleChangeCallback(this, 1);
        // Ids 1 and 2 are the cases _internalCallbackOnToggleChange switches on; swapping them
        // would send each toggle's state to the other setter.
        registerDeviceCallback = new com.raltetix.rtc.generated.callback.ToggleChangeCallback(this, 2);
        // The first pass attaches listeners and reads both properties.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask tested, so overwriting pending bits loses nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from the time a change is marked until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the view model variable id; other ids return false, and a value of another type
        // throws ClassCastException.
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
        // Observation of local field 0 moves to the new object; with null the old one is only
        // dropped.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 lies in both masks, so both toggles and the container are refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; other ids ask for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel ViewModel, int fieldId) {
        // Id 0 (all properties) counts as a new view model; 24 sets the reverseConnEnabled bit and
        // 19 the registerDeviceEnabled bit from the flag map; any other id returns false, so no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 19) {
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
        // Copy and clear under the lock so changes marked during the pass schedule a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelReverseConnEnabledViewVISIBLEViewGONE = 0;
        com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel viewModel = mViewModel;
        boolean viewModelRegisterDeviceEnabled = false;
        boolean viewModelReverseConnEnabled = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8. registerDeviceEnabled is reread on a new view model, on its own
            // notification, or on a full refresh.
            if (((dirtyFlags & 0xdL) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.registerDeviceEnabled
                        viewModelRegisterDeviceEnabled = viewModel.isRegisterDeviceEnabled();
                    }
            }
            // 0xb = 0x1 | 0x2 | 0x8. A null view model leaves reverseConnEnabled false, so the panel is
            // GONE and the toggle is off.
            if (((dirtyFlags & 0xbL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.reverseConnEnabled
                        viewModelReverseConnEnabled = viewModel.isReverseConnEnabled();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelReverseConnEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.reverseConnEnabled ? View.VISIBLE : View.GONE
                    viewModelReverseConnEnabledViewVISIBLEViewGONE = ((viewModelReverseConnEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Container visibility and the reverse connection toggle share one read, so they always
        // agree.
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView2.setVisibility(viewModelReverseConnEnabledViewVISIBLEViewGONE);
            com.raltetix.rs.activity.edit.view.RCToggleButton.bindToggled(this.toggleReverseConnEnable, viewModelReverseConnEnabled);
        }
        // On a full refresh only: the reverse connection toggle gets its callback through
        // setOnToggleListener, the register device toggle through the bindOnToggle adapter.
        if ((dirtyFlags & 0x8L) != 0) {

            com.raltetix.rs.activity.edit.view.RCToggleButton.bindOnToggle(this.toggleRegisterDeviceEnable, registerDeviceCallback);
            this.toggleReverseConnEnable.setOnToggleListener(reverseConnCallback);
        }
        // registerDeviceEnabled stays false without a view model, so this toggle shows off.
        if ((dirtyFlags & 0xdL) != 0) {

            com.raltetix.rs.activity.edit.view.RCToggleButton.bindToggled(this.toggleRegisterDeviceEnable, viewModelRegisterDeviceEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnToggleChange(int sourceId , boolean callbackArg_1) {
    // Any id other than 1 or 2 falls through and changes nothing.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // viewModel
            com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound, the toggle's new state is not stored.
            if (viewModelJavaLangObjectNull) {


                viewModel.setReverseConnEnabled(callbackArg_1);
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // viewModel
            com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setRegisterDeviceEnabled(callbackArg_1);
            }
            break;
        }
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.reverseConnEnabled
        flag 2 (0x4L): viewModel.registerDeviceEnabled
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.reverseConnEnabled ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.reverseConnEnabled ? View.VISIBLE : View.GONE
    flag mapping end*/
}
