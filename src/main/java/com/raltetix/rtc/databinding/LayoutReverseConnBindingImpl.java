package com.raltetix.rtc.databinding;

import android.text.Spannable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.TimeLabelFormatter;

/**
 * Binds the connect view model to an 11-view layout. The root row follows actionEnabled and six
 * icons come from pendingMessage. The pending-message row, the remaining-time text, and the
 * address row with its text make up the rest.
 */
public class LayoutReverseConnBindingImpl extends LayoutReverseConnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final LinearLayout mboundView7;

    @NonNull
    private final LinearLayout mboundView9;

    @NonNull
    private final TextView mboundView10;

    @NonNull
    private final TextView mboundView8;

    @NonNull
    private final ImageView mboundView1;

    @NonNull
    private final ImageView mboundView2;

    @NonNull
    private final ImageView mboundView3;

    @NonNull
    private final ImageView mboundView4;

    @NonNull
    private final ImageView mboundView5;

    @NonNull
    private final ImageView mboundView6;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass. The
     * constructor then narrows it to 0x20. Bits: 0x1 model replaced or wholly changed, 0x2
     * actionEnabled, 0x4 pendingMessage, 0x8 remainingTimeText, 0x10 address, 0x20 rebind
     * everything.
     */
    private long mDirtyFlags = -1L;

    public LayoutReverseConnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 matches bindings[0] to bindings[10], which the private constructor casts one by
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutReverseConnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the view model, which setViewModel registers in slot 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags were only needed to locate the views while mapping; they are cleared once each
        // view is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so the views reflect the model before any property changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs because 0x20 alone is part of every mask tested in
            // executeBindings: 0x31, 0x29, 0x25 and 0x23.
            mDirtyFlags = 0x20L;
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
        // Only id 28 is known here; returning false tells the caller this layout has no such
        // variable.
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
        // Slot 0 must match case 0 in onFieldChange. Registering a new model replaces the listener
        // on the previous one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new or null model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id that setVariable accepts.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; changes reported for any other slot cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.raltetix.rc.rcvp.impl.ui.viewmodel.ConnectViewModel) object, fieldId);
        }
        return false;
    }

    // Each changed view model property marks its own dirty bit.
    private boolean onChangeViewModel(com.raltetix.rc.rcvp.impl.ui.viewmodel.ConnectViewModel ViewModel, int fieldId) {
        // Field 0 means the whole model reported a change, so it shares bit 0x1 with replacing the
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Properties this layout does not read return false, so the base class schedules no rebind
        // for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A property change arriving during this pass sets
        // fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddress = null;
        Spannable viewModelRemainingTimeText = null;
        int viewModelResourceIntByNameViewModelPendingMessageResIcon0 = 0;
        int viewModelResourceIntByNameViewModelPendingMessageResIcon1 = 0;
        int viewModelResourceIntByNameViewModelPendingMessageResIcon2 = 0;
        int viewModelResourceIntByNameViewModelPendingMessageResIcon3 = 0;
        int viewModelResourceIntByNameViewModelPendingMessageResIcon4 = 0;
        int viewModelResourceIntByNameViewModelPendingMessageResIcon5 = 0;
        java.lang.String javaLangStringAddressJavaLangString2 = null;
        com.raltetix.rc.rcvp.impl.ui.viewmodel.ConnectViewModel viewModel = mViewModel;
        java.lang.String viewModelPendingMessage = null;
        boolean textUtilsIsEmptyViewModelAddress = false;
        boolean textUtilsIsEmptyViewModelPendingMessage = false;
        boolean viewModelActionEnabled = false;
        int viewModelAddressVisibility = 0;
        int viewModelPendingMessageVisibility = 0;
        int viewModelActionEnabledVisibility = 0;

        // 0x3f is the union of all six bits; when none is set, nothing is read from the model.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 = 0x20 + 0x10 (address) + 0x1. Example: address "host" becomes the text "
            // (host)". A null or empty address makes the row INVISIBLE, which still holds its
            // space in the layout, unlike GONE.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }

                // read TextUtils.isEmpty(viewModel.address)
                textUtilsIsEmptyViewModelAddress = TextUtils.isEmpty(viewModelAddress);
                // read " (" + viewModel.address + ")"
                javaLangStringAddressJavaLangString2 = " (" + viewModelAddress + ")";
                if((dirtyFlags & 0x31L) != 0) {
                    if(textUtilsIsEmptyViewModelAddress) {
                            dirtyFlags |= 0x100L;
                        }
                    else {
                            dirtyFlags |= 0x200L;
                        }
                }
                // read TextUtils.isEmpty(viewModel.address) ? View.INVISIBLE : View.VISIBLE
                viewModelAddressVisibility = ((textUtilsIsEmptyViewModelAddress) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
                // 0x29 = 0x20 + 0x8 (remainingTimeText) + 0x1. Without a model the text is set to
                // null.
                if ((dirtyFlags & 0x29L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.remainingTimeText
                                viewModelRemainingTimeText = viewModel.getRemainingTimeText();
                        }
                }


                // 0x25 = 0x20 + 0x4 (pendingMessage) + 0x1. The message row is VISIBLE only when
                // the message is non-empty. Without a model every icon value stays 0.
                if ((dirtyFlags & 0x25L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.pendingMessage
                                viewModelPendingMessage = viewModel.getPendingMessage();
                        }

                        if (viewModel != null) {
                                // read viewModel.getResourceIntByName(viewModel.pendingMessage, 5)
                                viewModelResourceIntByNameViewModelPendingMessageResIcon5 = viewModel.getResourceIntByName(viewModelPendingMessage, 5);
                                // read viewModel.getResourceIntByName(viewModel.pendingMessage, 0)
                                viewModelResourceIntByNameViewModelPendingMessageResIcon0 = viewModel.getResourceIntByName(viewModelPendingMessage, 0);
                                // read viewModel.getResourceIntByName(viewModel.pendingMessage, 4)
                                viewModelResourceIntByNameViewModelPendingMessageResIcon4 = viewModel.getResourceIntByName(viewModelPendingMessage, 4);
                                // read viewModel.getResourceIntByName(viewModel.pendingMessage, 2)
                                viewModelResourceIntByNameViewModelPendingMessageResIcon2 = viewModel.getResourceIntByName(viewModelPendingMessage, 2);
                                // read viewModel.getResourceIntByName(viewModel.pendingMessage, 3)
                                viewModelResourceIntByNameViewModelPendingMessageResIcon3 = viewModel.getResourceIntByName(viewModelPendingMessage, 3);
                                // read viewModel.getResourceIntByName(viewModel.pendingMessage, 1)
                                viewModelResourceIntByNameViewModelPendingMessageResIcon1 = viewModel.getResourceIntByName(viewModelPendingMessage, 1);
                        }
                    // read TextUtils.isEmpty(viewModel.pendingMessage)
                    textUtilsIsEmptyViewModelPendingMessage = TextUtils.isEmpty(viewModelPendingMessage);
                    if((dirtyFlags & 0x25L) != 0) {
                        if(!textUtilsIsEmptyViewModelPendingMessage) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read !TextUtils.isEmpty(viewModel.pendingMessage) ? View.VISIBLE : View.INVISIBLE
                        viewModelPendingMessageVisibility = ((!textUtilsIsEmptyViewModelPendingMessage) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }


                // 0x23 = 0x20 + 0x2 (actionEnabled) + 0x1. Without a model the flag stays false,
                // so the root row becomes INVISIBLE.
                if ((dirtyFlags & 0x23L) != 0) {
                        if (viewModel != null) {
                                // read viewModel.actionEnabled
                                viewModelActionEnabled = viewModel.isActionEnabled();
                        }
                    if((dirtyFlags & 0x23L) != 0) {
                        if(viewModelActionEnabled) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read viewModel.actionEnabled ? View.VISIBLE : View.INVISIBLE
                        viewModelActionEnabledVisibility = viewModelActionEnabled ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                }

        }
        // Each write uses the same mask as its read block, so no view receives a default value
        // that was not recomputed in this pass.
        if ((dirtyFlags & 0x23L) != 0) {
            this.mboundView0.setVisibility(viewModelActionEnabledVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Icon slot n goes to mboundView(n+1): slot 0 to mboundView1, through slot 5 to
            // mboundView6.
            TimeLabelFormatter.setImageRes(this.mboundView1, viewModelResourceIntByNameViewModelPendingMessageResIcon0);
            TimeLabelFormatter.setImageRes(this.mboundView2, viewModelResourceIntByNameViewModelPendingMessageResIcon1);
            TimeLabelFormatter.setImageRes(this.mboundView3, viewModelResourceIntByNameViewModelPendingMessageResIcon2);
            TimeLabelFormatter.setImageRes(this.mboundView4, viewModelResourceIntByNameViewModelPendingMessageResIcon3);
            TimeLabelFormatter.setImageRes(this.mboundView5, viewModelResourceIntByNameViewModelPendingMessageResIcon4);
            TimeLabelFormatter.setImageRes(this.mboundView6, viewModelResourceIntByNameViewModelPendingMessageResIcon5);
            this.mboundView7.setVisibility(viewModelPendingMessageVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The text is written even when the address row ends up INVISIBLE.
            TextViewBindingAdapter.setText(this.mboundView10, javaLangStringAddressJavaLangString2);
            this.mboundView9.setVisibility(viewModelAddressVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelRemainingTimeText);
        }
    }
}
