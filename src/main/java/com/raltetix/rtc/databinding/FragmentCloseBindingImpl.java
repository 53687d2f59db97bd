/*
 * Binds a view model that carries reconnect state to a scroll layout with four text views and
 * three buttons. The constructor maps eight views, creates one click callback per button and calls
 * invalidateAll, so the first pass sets the texts, the listeners and the button visibility. The
 * view model is observed through slot 0: replacing it or a whole-object change sets 0x1, and field
 * 17 sets 0x2. executeBindings turns a snapshot of these bits into text updates, listener wiring
 * and visibility taken from canRetry. Button clicks reach _internalCallbackOnClick, which
 * dispatches on the callback id to the matching view model action.
 */
package com.raltetix.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltetix.rtc.generated.callback.ClickCallbackListener;

public class FragmentCloseBindingImpl extends FragmentCloseBinding implements ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.raltetix.rc.rcvp.core.ui.view.RScrollView scrollView;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView messageText;
    @NonNull
    private final android.widget.TextView detailText;
    @NonNull
    private final android.widget.TextView footerText;
    @NonNull
    private final android.widget.Button buttonOne;
    @NonNull
    private final android.widget.Button buttonTwo;
    @NonNull
    private final android.widget.Button buttonThree;
    /**
     * Callback ids: buttonOne gets id 1 and calls onEndSupport, buttonTwo gets id 2 and calls
     * retry, and buttonThree gets id 3 and calls onCloseApp. The field numbers do not match the
     * ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentCloseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one per view, with no included layouts and no extra view ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCloseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used at index 0 for the view model.
        super(bindingComponent, root, 1
        );
        this.scrollView = (com.raltetix.rc.rcvp.core.ui.view.RScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[3];
        this.detailText.setTag(null);
        this.footerText = (android.widget.TextView) bindings[4];
        this.footerText.setTag(null);
        this.buttonOne = (android.widget.Button) bindings[5];
        this.buttonOne.setTag(null);
        this.buttonTwo = (android.widget.Button) bindings[6];
        this.buttonTwo.setTag(null);
        this.buttonThree = (android.widget.Button) bindings[7];
        this.buttonThree.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 2);
        mCallback4 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 3);
        mCallback2 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone stands for a full rebind. It passes the 0x7 and 0x5 masks as well
                // as the 0x4 listener check, so every binding runs once.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, because this layout includes no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 28 is the only one accepted, and it is routed to setViewModel. Other ids
        // return false.
        if (28 == variableId) {
            setViewModel((com.raltetix.rc.rcvp.impl.ui.viewmodel.ReconnectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.raltetix.rc.rcvp.impl.ui.viewmodel.ReconnectViewModel ViewModel) {
        // Registering at slot 0 moves observation to the new model, or stops it when the model is
        // null, so later property changes reach onFieldChange.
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
                return onChangeViewModel((com.raltetix.rc.rcvp.impl.ui.viewmodel.ReconnectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.raltetix.rc.rcvp.impl.ui.viewmodel.ReconnectViewModel ViewModel, int fieldId) {
        // Field 0 is handled like a new view model (0x1) and refreshes the texts and the buttons.
        // Field 17 sets 0x2, which only re-reads canRetry and updates button visibility, leaving
        // the four texts alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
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
            // The flags are read and cleared under the lock, so a change made during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltetix.rc.rcvp.impl.ui.viewmodel.ReconnectViewModel viewModel = mViewModel;
        boolean viewModelCanRetry = false;
        java.lang.String viewModelEndTime = null;
        java.lang.String viewModelServiceTime = null;
        java.lang.String viewModelStartTime = null;
        java.lang.String viewModelDataUsage = null;
        int viewModelCanRetryViewVISIBLEViewGONE = 0;
        int viewBUTTONThreeViewVISIBLEViewGONE = 0;

        // canRetry is read again whenever any of the three low bits is set. With no view model it
        // stays false, which makes buttonOne visible and hides buttonTwo.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.canRetry
                    viewModelCanRetry = viewModel.canRetry();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCanRetry) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(!viewModelCanRetry) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // The four strings are read only on a new view model or a full rebind. With no view
            // model they stay null, and the text views are cleared.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.endTime
                    viewModelEndTime = viewModel.getEndTime();
                    // read viewModel.startTime
                    viewModelStartTime = viewModel.getStartTime();
                    // read viewModel.dataUsage
                    viewModelDataUsage = viewModel.getDataUsage();
                    // read viewModel.serviceTime
                    viewModelServiceTime = viewModel.getServiceTime();
                }
            }


                // read viewModel.canRetry ? View.VISIBLE : View.GONE
                viewModelCanRetryViewVISIBLEViewGONE = ((viewModelCanRetry) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !viewModel.canRetry ? View.VISIBLE : View.GONE
                viewBUTTONThreeViewVISIBLEViewGONE = ((!viewModelCanRetry) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Start time, end time, service time and data usage go to the four text views in
            // layout order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelServiceTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelDataUsage);
        }
        // Listeners are attached only on a full rebind, because the callback objects stay the same
        // for the life of the binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonOne.setOnClickListener(mCallback2);
            this.buttonTwo.setOnClickListener(mCallback3);
            this.buttonThree.setOnClickListener(mCallback4);
        }
        // Example: canRetry true gives buttonTwo VISIBLE and buttonOne GONE; false gives buttonOne
        // VISIBLE and buttonTwo GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.buttonOne.setVisibility(viewBUTTONThreeViewVISIBLEViewGONE);
            this.buttonTwo.setVisibility(viewModelCanRetryViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once into a local variable and ignores the click when it is
        // null. An unknown sourceId matches no case and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.raltetix.rc.rcvp.impl.ui.viewmodel.ReconnectViewModel viewModel_1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;



                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModel_1.retry();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.raltetix.rc.rcvp.impl.ui.viewmodel.ReconnectViewModel viewModel_2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_2 = false;



                viewModelJavaLangObjectNull_2 = (viewModel_2) != (null);
                if (viewModelJavaLangObjectNull_2) {


                    viewModel_2.onCloseApp();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.raltetix.rc.rcvp.impl.ui.viewmodel.ReconnectViewModel viewModel_3 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull_3 = false;



                viewModelJavaLangObjectNull_3 = (viewModel_3) != (null);
                if (viewModelJavaLangObjectNull_3) {


                    viewModel_3.onEndSupport();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
