/*
 * Binds the about layout's scroll root and two text views to an UnderlineViewModel. A long bit
 * mask records what is stale: bit 0x1 when the model is replaced or reports that all its
 * properties changed, bit 0x2 for a full invalidation. setViewModel and invalidateAll set bits and
 * request a rebind, and a change reported by the model reaches onFieldChange and sets 0x1.
 * executeBindings takes the mask and refreshes only what its bits cover. Clicks on the second text
 * view come back through _internalCallbackOnClick and call the model's markShown.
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
 * Implements ClickCallbackListener so the ClickCallback built with source id 1 can route clicks on
 * mboundView2 back into this binding.
 */
public class FragmentAboutBindingImpl extends FragmentAboutBinding implements ClickCallbackListener {

    /**
     * There are no included layouts and no extra id lookups, so mapBindings collects just the
     * three bound views.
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
    private final android.view.View.OnClickListener mCallback14;

    /**
     * mapBindings fills a three-slot array, indexed 0 to 2, which the private constructor casts
     * into the view fields.
     */
    public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: slot 0 holds the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (com.raltetix.rc.rcvp.core.ui.view.RScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag links the root view back to this binding once each bound view's tag has been
        // cleared after lookup.
        setRootTag(root);
        // listeners
        mCallback14 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 1);
        // Starting with a full invalidation makes the first executeBindings set both texts and the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, because 0x2 already falls inside both masks
                // tested in executeBindings (0x3 for the texts, 0x2 for the listener). It also
                // replaces the initial all-ones value.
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
        // 28 is this layout's id for viewModel; any other id returns false and changes nothing.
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
        // This moves the change listener into slot 0 for the new model and drops any earlier
        // registration, so later property changes arrive in onFieldChange with localFieldId 0.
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
                // Only slot 0 exists, so every other localFieldId returns false and causes no
                // rebind.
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
        // Notifications that name a single property id set no bit and do not refresh the texts.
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




            // A click made while no model is set does nothing.
            viewModel.markShown();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared in one locked step, so bits set while this pass runs
            // stay for the next pass.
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

        // Mask 0x3 covers both a new model and a full invalidation. With a null model all three
        // values stay null, and both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelGetText = viewModel.getText();
            // The link string comes from the aboutLinkText resource of mboundView2 and is passed
            // through the model's underline, which gives the CharSequence shown in that view.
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
        // Only a full invalidation sets the listener. For example, setViewModel gives mask 0x1:
        // 0x1 & 0x3 refreshes the texts, and 0x1 & 0x2 is 0, so the listener, which reads
        // mViewModel at click time, is left as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(mCallback14);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
