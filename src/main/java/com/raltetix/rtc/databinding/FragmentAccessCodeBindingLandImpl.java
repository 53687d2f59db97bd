/*
 * Binds a view model that exposes a PIN string to a scroll layout that holds a text view, an
 * eraser image and an included keypad layout. The constructor maps five views, attaches the eraser
 * click callback and calls invalidateAll, so the first pass sets every binding. setViewModel and
 * the field-change hooks set bits in mDirtyFlags under the object lock. executeBindings takes a
 * snapshot of those bits and clears them, then updates only the parts whose bits are set. It
 * passes the view model down to the keypad binding and then runs the keypad's own pending
 * bindings.
 */
package com.raltetix.rtc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.rc.rcvp.core.ui.view.RScrollView;
import com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel;
import com.raltetix.rtc.LayoutIds2;
import com.raltetix.rtc.generated.callback.ClickCallbackListener;

public class FragmentAccessCodeBindingLandImpl extends FragmentAccessCodeBinding implements ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. Slot 1, the content layout, holds one included keypad layout, and
        // that layout's binding lands in slot 4, which the private constructor casts to
        // LayoutKeypadBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"layout_keypad"},
            new int[] {4},
            new int[] {LayoutIds2.layout_keypad});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RScrollView scrollView;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private final LayoutKeypadBinding keypadBinding;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;

    public FragmentAccessCodeBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAccessCodeBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and slot 0 holds the view model registered in
        // setViewModel. Slots 2 and 3 become the base class's accesscode text and eraser image
        // fields.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.accesscode.setTag(null);
        this.imgEditeraser.setTag(null);
        this.scrollView = (com.raltetix.rc.rcvp.core.ui.view.RScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.keypadBinding = (com.raltetix.rtc.databinding.LayoutKeypadBinding) bindings[4];
        setContainedBinding(this.keypadBinding);
        setRootTag(root);
        // listeners
        clickListener1 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone marks a full rebind. It passes the 0x7, 0x4 and 0x5 checks in
                // executeBindings, so the PIN text, the click listener and the keypad view model
                // are all set on the next pass.
                mDirtyFlags = 0x4L;
        }
        // The included keypad is invalidated as well, so its bindings are redone together with
        // this one's.
        keypadBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included keypad counts as pending here, because executeBindings runs
        // it through executeBindingsOn.
        if (keypadBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted, and it is routed to setViewModel. Any other id returns
        // false, so the caller can tell it was not handled.
        if (28 == variableId) {
            setViewModel((PinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PinViewModel ViewModel) {
        // Registering at slot 0 moves change observation to the new model, or drops it when the
        // model is null, so onFieldChange receives that model's property changes.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        keypadBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PinViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PinViewModel ViewModel, int fieldId) {
        // Field 0 sets the same bit as replacing the view model. Field 3 sets 0x2, which in
        // executeBindings only forces a fresh read of the PIN text. Returning true asks for a
        // rebind; any other field is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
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
            // The flags are read and cleared under the lock. A change that arrives during the pass
            // sets new bits and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel viewModel = mViewModel;
        java.lang.String viewModelGetPin = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the PIN stays null, and the text view is given null text.
                if (viewModel != null) {
                    // read viewModel.pin
                    viewModelGetPin = viewModel.getPin();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accesscode, viewModelGetPin);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.imgEditeraser.setOnClickListener(clickListener1);
        }
        // 0x5 is set when the view model is replaced or on a full invalidate. A field-3 change
        // alone (0x2) does not push the same model to the keypad again.
        if ((dirtyFlags & 0x5L) != 0) {

            this.keypadBinding.setViewModel(viewModel);
        }
        // This runs after the keypad has received the current view model, so its bindings see that
        // model in the same pass.
        executeBindingsOn(keypadBinding);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click when no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.clear();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
