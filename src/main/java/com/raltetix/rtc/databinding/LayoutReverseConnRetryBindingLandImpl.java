/*
 * Drives a retry panel from a ConnectViewModel: the root LinearLayout's visibility follows the
 * model's busy flag, and clicks on the retry button call resume on the model. setViewModel and
 * observed model changes set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits and pushes values to the views. The click
 * handler reads mViewModel at click time, so a later model swap redirects clicks without
 * re-attaching the listener.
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

public class LayoutReverseConnRetryBindingLandImpl extends LayoutReverseConnRetryBinding implements ClickCallbackListener {

    /**
     * Both tables stay null, so mapBindings gets no included layouts and no id-to-index map for
     * this layout.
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
    private final View.OnClickListener mCallback10;

    // state
    private long mDirtyFlags = -1L;

    public LayoutReverseConnRetryBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for two slots: index 0 must be the root LinearLayout and index 1
        // the retry button, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutReverseConnRetryBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and slot 0 is where setViewModel registers the model.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            );
        // Tags on the mapped views are cleared, and the root is then tagged with this binding.
        this.btnRetry.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ClickCallback(this, 1);
        // Starting dirty makes the first executeBindings attach the click listener and set the
        // panel visibility even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but it lies inside the 0x7 mask, so a full pass redoes both
                // the listener and the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by setViewModel before the
            // scheduled pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 is the only variable accepted; any other id changes nothing and returns false.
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
        // Registering in slot 0 routes later change notifications from this model to onFieldChange
        // with localFieldId 0.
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
        // Only slot 0 is registered, so any other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ConnectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ConnectViewModel ViewModel, int fieldId) {
        // Field id 0 sets bit 0x1 and field id 21 sets bit 0x2; returning true asks for a rebind,
        // while any other field id returns false and is ignored.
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
            // The bits are copied and cleared in one locked step, so a change that lands during
            // the pass sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConnectViewModel viewModel = mViewModel;
        boolean viewModelIsBusy = false;
        int viewModelIsBusyViewVISIBLEViewINVISIBLE = 0;

        // Any of bits 0x1, 0x2 or 0x4 recomputes visibility. With a null model busy stays false,
        // giving INVISIBLE. Example: busy true gives View.VISIBLE, and busy false gives
        // View.INVISIBLE.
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
        // The listener is set only on a full invalidate, because it looks the model up itself at
        // click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnRetry.setOnClickListener(mCallback10);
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



        // A click while no model is set does nothing. sourceId is not checked because this binding
        // creates only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.resume();
        }
    }
}
