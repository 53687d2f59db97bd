/*
 * Binds the access-code layout to a PinViewModel and forwards the same model to an included keypad
 * binding. Four dirty bits record what is stale: 0x1 for a new model or an all-properties change,
 * 0x2 and 0x4 for the model's property ids 1 and 3, and 0x8 for a full invalidation.
 * executeBindings takes the mask and tests the combined masks 0xb and 0xd, so property 1 touches
 * only the visibilities and property 3 only the pin text. Clicks on imgEditeraser call the model's
 * clear. The keypad binding is invalidated, checked, given the lifecycle owner and executed
 * together with this one.
 */
package com.raltetix.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.raltetix.rtc.generated.callback.ClickCallbackListener;
import com.raltetix.rtc.LayoutIds2;

public class FragmentAccessCodeBindingImpl extends FragmentAccessCodeBinding implements ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots. Indexes 0 to 5 are this layout's views, and index 6
        // receives the binding of the included layout_keypad, which sits inside the view at index
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_keypad"},
            new int[] {6},
            new int[] {LayoutIds2.layout_keypad});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.raltetix.rc.rcvp.core.ui.view.RScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.raltetix.rtc.databinding.LayoutKeypadBinding mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public FragmentAccessCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAccessCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, the model in slot 0. bindings[3] and bindings[4] become the
        // public accesscode and imgEditeraser fields.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.accesscode.setTag(null);
        this.imgEditeraser.setTag(null);
        this.mboundView0 = (com.raltetix.rc.rcvp.core.ui.view.RScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.raltetix.rtc.databinding.LayoutKeypadBinding) bindings[6];
        // Registering the keypad as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough, because every mask tested in executeBindings (0xf, 0xb,
                // 0xd, 0x9, 0x8) includes it.
                mDirtyFlags = 0x8L;
        }
        // The keypad keeps its own dirty state, so a full invalidation has to be passed down to it
        // explicitly.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the keypad also counts as pending here.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the keypad observes with the same lifecycle owner as this
        // binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 28 maps to viewModel; other ids return false.
        if (28 == variableId) {
            setViewModel((com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel ViewModel) {
        // Re-registers slot 0 on the new model. Bit 0x1 is inside 0xb, 0xd and 0x9, so the
        // visibilities, the pin text and the keypad model are all refreshed.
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
                return onChangeViewModel((com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel ViewModel, int fieldId) {
        // field id 0 means that every property of the view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    // Property id 1 drives isPinEmpty. Bit 0x2 lies inside 0xb but not inside 0xd,
                    // so only the two visibilities are recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    // Property id 3 drives getPin. For example, mask 0x4 gives 0x4 & 0xb = 0, so
                    // isPinEmpty is not read, while 0x4 & 0xd = 0x4 resets accesscode's text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property id sets no bit and schedules no rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // With no model set the click is ignored. Otherwise the shown pin changes only once
            // the model reports id 1, id 3 or an all-properties change.
            viewModel.clear();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the mask under the lock keeps bits set during this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getPin()
        java.lang.String viewModelPin = null;
        // viewModel
        com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel viewModel = mViewModel;
        // viewModel.isPinEmpty()
        boolean viewModelIsPinEmpty = false;
        // viewModel.isPinEmpty() ? View.VISIBLE : View.INVISIBLE
        int viewModelIsPinEmptyViewVISIBLEViewINVISIBLE = 0;
        // viewModel.isPinEmpty() ? View.INVISIBLE : View.VISIBLE
        int viewModelIsPinEmptyViewINVISIBLEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // isPinEmpty is read only under 0xb, and with a null model it stays false. An empty
            // pin makes mboundView2 INVISIBLE and mboundView5 VISIBLE; a non-empty pin, or no
            // model at all, gives the reverse.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPinEmpty()
                    viewModelIsPinEmpty = viewModel.isPinEmpty();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelIsPinEmpty) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }


                // read viewModel.isPinEmpty() ? View.VISIBLE : View.INVISIBLE
                viewModelIsPinEmptyViewVISIBLEViewINVISIBLE = ((viewModelIsPinEmpty) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read viewModel.isPinEmpty() ? View.INVISIBLE : View.VISIBLE
                viewModelIsPinEmptyViewINVISIBLEViewVISIBLE = ((viewModelIsPinEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }

            // getPin is read only under 0xd. A null model leaves it null, so accesscode is given
            // null text.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getPin()
                        viewModelPin = viewModel.getPin();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accesscode, viewModelPin);
        }
        // The eraser listener is attached only on full invalidation; it reads mViewModel at click
        // time, so swapping the model needs no reattach.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.imgEditeraser.setOnClickListener(mCallback44);
        }
        // A new model or a full invalidation (mask 0x9) hands the same model to the keypad; the
        // property bits 0x2 and 0x4 do not.
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.mboundView11.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            this.mboundView2.setVisibility(viewModelIsPinEmptyViewINVISIBLEViewVISIBLE);
            this.mboundView5.setVisibility(viewModelIsPinEmptyViewVISIBLEViewINVISIBLE);
        }
        // The keypad's pending bindings run after its model was set above, so the keypad shows the
        // new model in this same pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
