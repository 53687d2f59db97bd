/*
 * Connects the retry layout to a ConnectViewModel. A FrameLayout root is visible while the view
 * model is busy, and clicks on btnRetry call resume on the view model. setViewModel and property
 * changes set bits in mDirtyFlags and request a rebind. executeBindings takes and clears them
 * under the lock, reads isBusy and sets the root's visibility. The click listener is attached only
 * when a full invalidation is pending.
 */
package com.raltetix.rtc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.ConnectViewModel;
import com.raltetix.rtc.generated.callback.ClickCallback;
import com.raltetix.rtc.generated.callback.ClickCallbackListener;

public class LayoutReverseConnRetryBindingImpl extends LayoutReverseConnRetryBinding implements ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Built once in the constructor, with this binding as ClickCallbackListener and source id 1;
     * it is set on btnRetry only in binds carrying 0x4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    /**
     * Bits: 0x1 is a view model swap or field 0, 0x2 is field 21, and 0x4 is full invalidation;
     * mask 0x7 covers all three.
     */
    private long mDirtyFlags = -1L;

    public LayoutReverseConnRetryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views: slot 0 is the FrameLayout root, and slot 1 is the Button passed to the
        // parent as btnRetry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutReverseConnRetryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button)bindings[1]);
        this.btnRetry.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new ClickCallback(this, 1);
        // The first bind carries 0x4, so it both sets visibility (0x4 & 0x7 is nonzero) and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // Only variable id 28 is taken; other ids return false.
        if (28 == variableId) {
            setViewModel((ConnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConnectViewModel ViewModel) {
        // Observes the new view model as local field 0, or stops observing when null.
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
                return onChangeViewModel((ConnectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ConnectViewModel ViewModel, int fieldId) {
        // Field 0 sets 0x1 and field 21 sets 0x2; both fall inside 0x7, so either one rereads
        // busy. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so changes arriving mid-bind queue a later pass.
            mDirtyFlags = 0;
        }
        boolean viewModelBusy = false;
        com.raltetix.rc.rcvp.impl.ui.viewmodel.ConnectViewModel viewModel = mViewModel;
        int viewModelBusyViewVISIBLEViewINVISIBLE = 0;

        // Any of the three bits rereads busy; with no view model it stays false and the frame
        // becomes INVISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.busy
                    viewModelBusy = viewModel.isBusy();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelBusy) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.busy ? View.VISIBLE : View.INVISIBLE
                viewModelBusyViewVISIBLEViewINVISIBLE = ((viewModelBusy) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // A view model swap (0x1) or a busy change (0x2) skips this step, and the listener already
        // set keeps working because the click handler reads mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnRetry.setOnClickListener(mCallback16);
        }
        // Busy shows the frame; not busy hides it as INVISIBLE, keeping its space.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setVisibility(viewModelBusyViewVISIBLEViewINVISIBLE);
        }
    }

    /**
     * sourceId is not consulted, so every call here resumes the current view model.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.raltetix.rc.rcvp.impl.ui.viewmodel.ConnectViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a click does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.resume();
        }
    }
}
