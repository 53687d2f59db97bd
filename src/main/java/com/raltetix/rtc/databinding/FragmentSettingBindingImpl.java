/*
 * Binds the settings layout to a SettingsViewModel and hands that view model on to four included
 * setting sections. One dirty-flag word holds the state: bit 0x1 means the view model changed, and
 * bit 0x2 means a full rebind that also attaches the save button's click listener. setViewModel,
 * invalidateAll and view-model change events set bits and request a rebind. executeBindings then
 * reads and clears the word under the lock, passes the view model down and flushes the sections. A
 * save click reaches _internalCallbackOnClick, which calls requestSave on the current view model
 * when one is set.
 */
package com.raltetix.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.generated.callback.ClickCallbackListener;

public class FragmentSettingBindingImpl extends FragmentSettingBinding implements ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in all: the four included sections live inside the view at slot 1
        // and take slots 3 to 6, in the same order as the names and layout ids listed here.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_setting_server", "layout_setting_auto_update", "layout_setting_proxy", "layout_setting_reverse_conn"},
            new int[] {3, 4, 5, 6},
            new int[] {LayoutIds2.layout_setting_server, LayoutIds2.layout_setting_auto_update, LayoutIds2.layout_setting_proxy, LayoutIds2.layout_setting_reverse_conn});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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
     * Save-button listener, built once in the constructor and attached only during a pass with the
     * 0x2 bit set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    // Dirty Flag
    private long mDirtyFlags = -1L;
    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a seven-element array in the slot order set up
        // in the static block: 0 root, 1 inner container, 2 save button, 3 to 6 included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, is reserved for observing the view model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            );
        // Tags are cleared after mapBindings has read them, so these views keep no binding
        // markers.
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        mCallback18 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 1);
        // Sets the full-rebind bit, so the first pass both attaches the listener and passes the
        // view model down.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: a pending 0x1 bit is absorbed, because the full rebind
                // does everything a 0x1 pass would.
                mDirtyFlags = 2L;
        }
        // Each included section is invalidated as well, so one call refreshes the whole screen.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or any included section still has work;
            // checking stops at the first pending one.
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
        // The included sections get the same owner, so their observers follow the same lifecycle
        // as this binding.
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
            // Any other id is not handled here, and false tells the caller the variable was
            // ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel ViewModel) {
        // Slot 0 now observes this view model, or nothing when it is null, so its change events
        // arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced under variable id 28 before the rebind is requested.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; any other property id returns false and
        // causes no rebind here.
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
            // Snapshot and clear inside the lock, so bits set while the views update are kept for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel viewModel = mViewModel;
        // Example: after setViewModel alone the flags are 0x1, so the sections get the new view
        // model but the listener is not attached again; after invalidateAll they are 0x2, so both
        // steps run.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x2L) != 0) {
                this.btnSave.setOnClickListener(mCallback18);
            }
            // All four sections get the same local snapshot, so they see one view model even if
            // the field changes meanwhile.
            this.mboundView11.setViewModel(viewModel);
            this.mboundView12.setViewModel(viewModel);
            this.mboundView13.setViewModel(viewModel);
            this.mboundView14.setViewModel(viewModel);
        }
        // These calls sit outside the flag check, so the sections flush their own pending changes
        // even when this binding had none.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local, so the null check and the call use the same instance.
        com.raltetix.rc.rcvp.impl.ui.viewmodel.SettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // sourceId goes unchecked because the save button's callback is the only one this
            // class creates.
            viewModel.requestSave();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
