package com.raltetix.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.raltetix.rtc.LayoutIds2;

/**
 * Root of the reverse connection screen: passes its ConnectViewModel to the three included
 * layouts (register device, reverse code, retry). Dirty bit 0x1 means the view model was
 * replaced or all its properties changed; 0x2 means a full invalidate.
 */
public class FragmentReverseConnBindingImpl extends FragmentReverseConnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 binding slots: 0 is the root, 1 to 3 hold the included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_register_device", "layout_reverse_conn", "layout_reverse_conn_retry"},
            new int[] {1, 2, 3},
            new int[] {LayoutIds2.layout_register_device, LayoutIds2.layout_reverse_conn, LayoutIds2.layout_reverse_conn_retry});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.raltetix.rtc.databinding.LayoutRegisterDeviceBinding mboundView01;
    @Nullable
    private final com.raltetix.rtc.databinding.LayoutReverseConnBinding mboundView02;
    @Nullable
    private final com.raltetix.rtc.databinding.LayoutReverseConnRetryBinding mboundView03;

    public FragmentReverseConnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentReverseConnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.raltetix.rtc.databinding.LayoutRegisterDeviceBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.raltetix.rtc.databinding.LayoutReverseConnBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (com.raltetix.rtc.databinding.LayoutReverseConnRetryBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((com.raltetix.rc.rcvp.impl.ui.viewmodel.ConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.rc.rcvp.impl.ui.viewmodel.ConnectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.raltetix.rc.rcvp.impl.ui.viewmodel.ConnectViewModel viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView01.setViewModel(viewModel);
            this.mboundView02.setViewModel(viewModel);
            this.mboundView03.setViewModel(viewModel);
        }
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
