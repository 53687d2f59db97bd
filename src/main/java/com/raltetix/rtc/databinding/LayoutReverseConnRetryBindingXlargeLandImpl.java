/*
 * Binds a ConnectViewModel to a retry panel: the root LinearLayout is shown while the model
 * reports busy and hidden otherwise, and the retry button calls resume on the model. Model
 * assignment and model change notifications only set bits in mDirtyFlags, under the instance lock,
 * and then request a rebind. The actual view updates happen later in executeBindings, which
 * consumes the bits. Clicks fetch the current model when they happen rather than capturing it at
 * bind time.
 */
package com.raltetix.rtc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.rc.rcvp.impl.ui.viewmodel.ConnectViewModel;
import com.raltetix.rtc.generated.callback.ClickCallback;
import com.raltetix.rtc.generated.callback.ClickCallbackListener;

public class LayoutReverseConnRetryBindingXlargeLandImpl extends LayoutReverseConnRetryBinding implements ClickCallbackListener {

    /**
     * With no included layouts and no id map, mapBindings relies only on the view order it finds.
     */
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
    private final View.OnClickListener mCallback11;

    // state
    private long mDirtyFlags = -1L;

    public LayoutReverseConnRetryBindingXlargeLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: slot 0 the root LinearLayout, slot 1 the Button cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutReverseConnRetryBindingXlargeLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 gives exactly one observable slot, index 0, used by updateRegistration in
        // setViewModel.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            );
        // Mapped views lose their tags, and setRootTag then links the root view to this binding.
        this.btnRetry.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickCallback(this, 1);
        // Marking everything dirty here makes the first pass attach the click listener and apply
        // visibility with whatever model is present, possibly none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone covers the listener step, and it also passes the 0x7 visibility
                // check.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the moment any bit is set until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is handled, by forwarding to setViewModel; other ids return false
        // without side effects.
        if (28 == variableId) {
            setViewModel((ConnectViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConnectViewModel ViewModel) {
        // The model is observed through slot 0 before the field is replaced, so its notifications
        // arrive at onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        // Bit 0x1 set just above makes the next pass re-read busy from the new model.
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
        // Field id 0 marks bit 0x1 and field id 21 marks bit 0x2; both return true so a rebind
        // follows. Other field ids return false and leave the views unchanged.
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
            // Snapshot and reset happen together under the lock, so any bit set afterward survives
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConnectViewModel viewModel = mViewModel;
        boolean viewModelIsBusy = false;
        int viewModelIsBusyViewVISIBLEViewINVISIBLE = 0;

        // A null model leaves busy false, so the panel becomes INVISIBLE. A busy model yields
        // View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.busy
                    viewModelIsBusy = viewModel.isBusy();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsBusy) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.busy ? View.VISIBLE : View.INVISIBLE
                viewModelIsBusyViewVISIBLEViewINVISIBLE = ((viewModelIsBusy) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Re-attaching happens only for bit 0x4; model swaps do not need it because the callback
        // reads mViewModel itself.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnRetry.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(viewModelIsBusyViewVISIBLEViewINVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ConnectViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // resume is called only when a model is set at click time; sourceId is ignored since only
        // one callback exists here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.resume();
        }
    }
}
