/*
 * A second concrete FragmentAboutBinding with the same logic as FragmentAboutBindingImpl: the same
 * three view slots, the same dirty bits 0x1 (model replaced or all properties changed) and 0x2
 * (full invalidation), and the same markShown click path, with the callback held in mCallback17.
 * Changes to the model arrive through onFieldChange, and executeBindings pushes the model's text
 * and underlined link string into the two text views.
 */
package com.raltetix.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.rtc.generated.callback.ClickCallbackListener;
import com.raltetix.rtc.ResourceIdsPrimary;

/**
 * The ClickCallback created with source id 1 calls back into _internalCallbackOnClick below.
 */
public class FragmentAboutBindingLandImpl extends FragmentAboutBinding implements ClickCallbackListener {

    /**
     * With no includes and no extra id map, mapBindings returns only the three bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.raltetix.rc.rcvp.core.ui.view.RScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public FragmentAboutBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings has slots 0 to 2, matching the three view fields assigned in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentAboutBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed field, slot 0, used by updateRegistration in setViewModel.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (com.raltetix.rc.rcvp.core.ui.view.RScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Each bound view's tag is cleared after lookup, and the root is tagged with this binding.
        setRootTag(root);
        // listeners
        mCallback17 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 1);
        // The full invalidation ensures that the first pass sets the texts and attaches
        // mCallback17.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because both the 0x3 text mask and the 0x2 listener
                // mask include it.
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
        // Variable id 28 maps to viewModel; unknown ids return false.
        if (28 == variableId) {
            setViewModel((com.raltetix.rc.rcvp.impl.ui.viewmodel.UnderlineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.rc.rcvp.impl.ui.viewmodel.UnderlineViewModel ViewModel) {
        // Re-registers slot 0 on the new model, and null simply unregisters it. Bit 0x1 then makes
        // the next pass reread the texts.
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
                // Any localFieldId other than 0 is not tracked and returns false.
                return onChangeViewModel((com.raltetix.rc.rcvp.impl.ui.viewmodel.UnderlineViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.raltetix.rc.rcvp.impl.ui.viewmodel.UnderlineViewModel ViewModel, int fieldId) {
        // field id 0 means that every property of the view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change naming one specific property id sets no bit here and schedules nothing.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.raltetix.rc.rcvp.impl.ui.viewmodel.UnderlineViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // This reads the model once at click time, so a model set after construction is used
            // without reattaching the listener; with none set, the click is ignored.
            viewModel.markShown();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the mask to zero under the lock keeps bits set during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.raltetix.rc.rcvp.impl.ui.viewmodel.UnderlineViewModel viewModel = mViewModel;
        // viewModel.getText()
        java.lang.String viewModelGetText = null;
        // viewModel.underline(mboundView2.getResources().getString(ResourceIdsPrimary.aboutLinkText))
        java.lang.CharSequence viewModelUnderline = null;
        // mboundView2.getResources().getString(ResourceIdsPrimary.aboutLinkText)
        java.lang.String mboundView2GetResourcesGetStringAboutLinkText = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With 0x1 or 0x2 set and a null model, mboundView1 and mboundView2 both receive null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelGetText = viewModel.getText();
            // The aboutLinkText string is looked up through mboundView2's resources before the
            // model's underline transforms it.
            mboundView2GetResourcesGetStringAboutLinkText = mboundView2.getResources().getString(ResourceIdsPrimary.aboutLinkText);
            viewModelUnderline = viewModel.underline(mboundView2GetResourcesGetStringAboutLinkText)
                    ;
        }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGetText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUnderline);
        }
        // The listener is attached only on full invalidation, never on a plain model change (mask
        // 0x1).
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(mCallback17);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
