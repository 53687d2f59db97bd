/*
 * Keeps an auto-update toggle in step with a SettingsViewModel in both directions. The toggle is
 * enabled only while the model is not busy, and its checked state mirrors getAutoUpdate. When the
 * user flips it, the new state is sent back through setAutoUpdate. setViewModel and whole-model
 * change notifications mark mDirtyFlags and request a rebind. executeBindings then reads the model
 * once and updates the toggle.
 */
package com.raltetix.rtc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel;
import com.raltetix.rs.activity.edit.view.RCToggleButton;
import com.raltetix.rs.activity.edit.view.ToggleChangeHandler;
import com.raltetix.rtc.generated.callback.ToggleChangeCallback;
import com.raltetix.rtc.generated.callback.ToggleChangeCallbackListener;

public class LayoutSettingAutoUpdateBindingImpl extends LayoutSettingAutoUpdateBinding implements ToggleChangeCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final ToggleChangeHandler mCallback8;

    // state
    private long mDirtyFlags = -1L;

    public LayoutSettingAutoUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: slot 0 the root LinearLayout and slot 1 the RCToggleButton cast in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutSettingAutoUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and setViewModel uses index 0.
        super(bindingComponent, root, 1
            , (RCToggleButton) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toggleAutoUpdateEnable.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new ToggleChangeCallback(this, 1);
        // The initial dirty state makes the first pass attach the toggle handler and apply the
        // defaults described in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, and it also lies inside the 0x3 state mask, so the
                // toggle state is set as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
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
        // Variable id 28 is the only one handled; other ids return false.
        if (28 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        // Observing the model in slot 0 lets its change notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SettingsViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; notifications for any other field id return
        // false, so the toggle is not refreshed for them.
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
        synchronized(this) {
            // The bits are read and reset under the lock, so a change arriving mid-pass keeps its
            // bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsViewModel viewModel = mViewModel;
        boolean viewModelGetAutoUpdate = false;
        boolean viewModelIsBusy = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no view model, autoUpdate reads false and busy reads false, so the toggle
                // ends up off but enabled.
                if (viewModel != null) {
                    // read viewModel.busy
                    viewModelIsBusy = viewModel.isBusy();
                    // read viewModel.autoUpdate
                    viewModelGetAutoUpdate = viewModel.getAutoUpdate();
                }


                // read !viewModel.busy
                viewModelIsBusy = !viewModelIsBusy;
        }
        // After the negation above, viewModelIsBusy holds not-busy. Example: busy true gives
        // setEnabled(false), and busy false gives setEnabled(true).
        if ((dirtyFlags & 0x3L) != 0) {
            this.toggleAutoUpdateEnable.setEnabled(viewModelIsBusy);

            RCToggleButton.bindToggled(this.toggleAutoUpdateEnable, viewModelGetAutoUpdate);
        }
        // The toggle handler is installed only on a full refresh, because it fetches the current
        // model itself when fired.
        if ((dirtyFlags & 0x2L) != 0) {

            RCToggleButton.bindOnToggle(this.toggleAutoUpdateEnable, mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnToggleChange(int sourceId , boolean callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A toggle change with no model set is dropped, so the view's state can diverge from any
        // model assigned later until the next pass.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // callbackArg_0 is the new toggle state and is written straight to the model.
            viewModel.setAutoUpdate(callbackArg_0);
        }
    }
}
