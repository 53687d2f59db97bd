/*
 * Binds a server address field and an SSL toggle to a SettingsViewModel in both directions. It
 * listens only for whole-object changes: onChangeViewModel accepts field id 0 alone, so a
 * notification for one property is ignored, while a new view model or an all-properties
 * notification sets bit 0x1 and rereads editable, serverAddress and ssl together. Bit 0x2 from
 * invalidateAll also attaches the text watcher and toggle callback, through which edits flow back
 * to setServerAddress and setSsl.
 */
package com.raltetix.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSettingServerBindingImpl extends LayoutSettingServerBinding implements com.raltetix.rtc.generated.callback.ToggleChangeCallbackListener {

    /**
     * Both tables are null: no included layouts and no id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // variables
    @Nullable
    private final com.raltetix.rs.activity.edit.view.ToggleChangeHandler serverSslCallback;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener editServerAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fired by the watcher attached on a full refresh; sends the field's current text to
        // setServerAddress.
        @Override
        public void onChange() {
            // Inverse of viewModel.serverAddress
            //         is viewModel.setServerAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editServerAddress);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Without a view model the typed text is not stored anywhere.
            if (viewModelJavaLangObjectNull) {

                viewModel.setServerAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // End Inverse Binding Event Handlers

    public LayoutSettingServerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views by index: 0 root, 1 address field, 2 SSL toggle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSettingServerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the view model.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (com.raltetix.rs.activity.edit.view.RCToggleButton) bindings[2]
            );
        this.editServerAddress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toggleServerSslEnable.setTag(null);
        // root is tagged with this binding so it can be found from the view later.
        setRootTag(root);
        // listeners
        serverSslCallback = new com.raltetix.rtc.generated.callback.ToggleChangeCallback(this, 1);
        // Starts with a full refresh so listeners get attached and all three properties are read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh is bit 0x2 here because 0x1 is the only other bit; 0x2 lies in mask
                // 0x3, so nothing pending is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 is the view model; other ids return false.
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
        // Moves local field 0's observation to the new object; null drops the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change to this binding's observers, then schedules a pass.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel ViewModel, int fieldId) {
        // Any field id other than 0 returns false, so single-property changes request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so a change marked during the pass schedules another.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean boolean1 = false;
        boolean viewModelSsl = false;
        java.lang.String viewModelServerAddress = null;
        com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel viewModel = mViewModel;
        boolean viewModelEditable = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null view model the address stays null and ssl false.
                    if (viewModel != null) {
                        // read viewModel.editable
                        viewModelEditable = viewModel.isEditable();
                        // read viewModel.serverAddress
                        viewModelServerAddress = viewModel.getServerAddress();
                        // read viewModel.ssl
                        viewModelSsl = viewModel.isSsl();
                    }


                    // read !viewModel.editable
                    boolean1 = !viewModelEditable;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Address text and toggle state are written before the watcher and callback are
            // attached on a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editServerAddress, viewModelServerAddress);
            this.toggleServerSslEnable.setEnabled(boolean1);
            com.raltetix.rs.activity.edit.view.RCToggleButton.bindToggled(this.toggleServerSslEnable, viewModelSsl);
        }
        // Listeners read mViewModel when they fire, so they are attached once.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editServerAddress, null, null, null, editServerAddressandroidTextAttrChanged);
            com.raltetix.rs.activity.edit.view.RCToggleButton.bindOnToggle(this.toggleServerSslEnable, serverSslCallback);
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
        // sourceId is not checked: the only callback carries id 1, and with no view model the new
        // state is dropped.
        if (viewModelJavaLangObjectNull) {


            viewModel.setSsl(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
