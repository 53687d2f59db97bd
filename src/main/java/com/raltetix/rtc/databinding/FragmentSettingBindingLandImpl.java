/*
 * Binds the settings layout, here with an RScrollView as its root, to a SettingsViewModel and
 * shares that view model with four included setting sections. One long of dirty bits drives it:
 * 0x1 records a view-model change, and 0x2 records a full rebind that also wires the save button.
 * Setters and change events set bits and ask for a rebind. executeBindings drains the bits
 * atomically, forwards the view model and flushes each included binding. Save clicks come back
 * through _internalCallbackOnClick, which calls requestSave when a view model is present.
 */
package com.raltetix.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.generated.callback.ClickCallbackListener;

public class FragmentSettingBindingLandImpl extends FragmentSettingBinding implements ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots total seven; the container at slot 1 holds the four includes, which map to slots
        // 3, 4, 5 and 6 in the listed order of names and layout ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_setting_server", "layout_setting_auto_update", "layout_setting_proxy", "layout_setting_reverse_conn"},
            new int[] {3, 4, 5, 6},
            new int[] {LayoutIds2.layout_setting_server, LayoutIds2.layout_setting_auto_update, LayoutIds2.layout_setting_proxy, LayoutIds2.layout_setting_reverse_conn});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.raltetix.rc.rcvp.core.ui.view.RScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.raltetix.rtc.databinding.LayoutSettingServerBinding mboundView11;
    @Nullable
    private final com.raltetix.rtc.databinding.LayoutSettingAutoUpdateBinding mboundView12;
    @Nullable
    private final com.raltetix.rtc.databinding.LayoutSettingProxyBinding mboundView13;
    @Nullable
    private final com.raltetix.rtc.databinding.LayoutSettingReverseConnBinding mboundView14;
    /**
     * Listener for the save button, created once and set on the button only when a pass carries
     * the 0x2 bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    // Dirty Flag
    private long mDirtyFlags = -1L;
    public FragmentSettingBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array comes back indexed as 0 scroll root, 1 container, 2 save button, 3 to
        // 6 included bindings, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field slot is where the view model is observed.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            );
        // Each mapped view has its tag reset to null once mapping is done.
        this.btnSave.setTag(null);
        this.mboundView0 = (com.raltetix.rc.rcvp.core.ui.view.RScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.raltetix.rtc.databinding.LayoutSettingServerBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.raltetix.rtc.databinding.LayoutSettingAutoUpdateBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.raltetix.rtc.databinding.LayoutSettingProxyBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.raltetix.rtc.databinding.LayoutSettingReverseConnBinding) bindings[6];
        setContainedBinding(this.mboundView14);
        setRootTag(root);
        // listeners
        mCallback9 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 1);
        // Leaves only the 0x2 bit set, which makes the first pass a full one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment: whatever was pending collapses into the full-rebind bit,
                // which covers the 0x1 work.
                mDirtyFlags = 2L;
        }
        // Invalidating the includes too makes this call refresh every section.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True as soon as this binding or any included section has work, checked in that
            // order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets each section observe with the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28: viewModel variable id
        if (28 == variableId) {
            setViewModel((com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel) variable);
        }
        else {
            // Ids other than 28 are left alone and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel ViewModel) {
        // Moves slot 0's observation to the new view model, dropping it when null, so later
        // changes route to onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the change under id 28 before the rebind is
        // scheduled.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; other ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel ViewModel, int fieldId) {
        // Field id 0 is the only id that dirties the view model; any other property id returns
        // false and schedules nothing.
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
            // Reading and zeroing together under the lock means a bit set during the update is
            // picked up on the next pass, not cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel viewModel = mViewModel;
        // Example: flags of 0x1 pass the mask, skip the listener and only forward the view model;
        // flags of 0x2 do both; flags of 0 skip the block entirely.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x2L) != 0) {
                this.btnSave.setOnClickListener(mCallback9);
            }
            // One local snapshot feeds all four sections, so they agree on the instance.
            this.mboundView11.setViewModel(viewModel);
            this.mboundView12.setViewModel(viewModel);
            this.mboundView13.setViewModel(viewModel);
            this.mboundView14.setViewModel(viewModel);
        }
        // Run on every pass, flag or not, so the sections apply their own queued changes.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A single read, so the null test and requestSave act on the same object.
        com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // sourceId is ignored because id 1 is the only callback this class creates.
            viewModel.requestSave();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
