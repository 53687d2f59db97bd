package com.raltetix.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.rtc.generated.callback.ClickCallbackListener;

/**
 * Sends the clicks of the twelve keypad keys to the PinViewModel: keys 0 to 9 append their digit,
 * delete removes one, ok submits. Callback ids 1 to 10 are the digits 0 to 9, 11 is delete, 12 is
 * ok. Dirty bit 0x1 means the view model was replaced; 0x2 means a full invalidate, which installs
 * the click listeners.
 */
public class LayoutKeypadBindingImpl extends LayoutKeypadBinding implements ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public LayoutKeypadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LayoutKeypadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
        this.keypadItem0.setTag(null);
        this.keypadItem1.setTag(null);
        this.keypadItem2.setTag(null);
        this.keypadItem3.setTag(null);
        this.keypadItem4.setTag(null);
        this.keypadItem5.setTag(null);
        this.keypadItem6.setTag(null);
        this.keypadItem7.setTag(null);
        this.keypadItem8.setTag(null);
        this.keypadItem9.setTag(null);
        this.keypadItemDelete.setTag(null);
        this.keypadItemOk.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 1);
        mCallback2 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 2);
        mCallback3 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 3);
        mCallback4 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 4);
        mCallback5 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 5);
        mCallback6 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 6);
        mCallback7 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 7);
        mCallback8 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 8);
        mCallback9 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 9);
        mCallback10 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 10);
        mCallback11 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 11);
        mCallback12 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 12);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.keypadItem0.setOnClickListener(mCallback1);
            this.keypadItem1.setOnClickListener(mCallback2);
            this.keypadItem2.setOnClickListener(mCallback3);
            this.keypadItem3.setOnClickListener(mCallback4);
            this.keypadItem4.setOnClickListener(mCallback5);
            this.keypadItem5.setOnClickListener(mCallback6);
            this.keypadItem6.setOnClickListener(mCallback7);
            this.keypadItem7.setOnClickListener(mCallback8);
            this.keypadItem8.setOnClickListener(mCallback9);
            this.keypadItem9.setOnClickListener(mCallback10);
            this.keypadItemDelete.setOnClickListener(mCallback11);
            this.keypadItemOk.setOnClickListener(mCallback12);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.appendDigit("0");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.appendDigit("1");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.appendDigit("2");
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.appendDigit("3");
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.appendDigit("4");
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.appendDigit("5");
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.appendDigit("6");
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.appendDigit("7");
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.appendDigit("8");
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.appendDigit("9");
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.deleteDigit();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewModel
                com.raltetix.rc.rcvp.impl.ui.viewmodel.PinViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
