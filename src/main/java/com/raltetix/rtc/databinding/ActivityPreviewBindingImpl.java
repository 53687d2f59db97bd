/*
 * Binds a preview screen's toggles, buttons and image view to a PreviewState holder of LiveData
 * values, and routes their clicks and check changes to a RemoteControlListener. Setters and
 * LiveData change handlers only set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and pushes only the affected
 * values into the views. Each LiveData read from the PreviewState is observed under its own local
 * id from 0 to 15, and that id is also its dirty bit position. Listeners are attached once, during
 * the full rebind that the constructor triggers, and each event reads the current mPreviewAction,
 * doing nothing while it is null.
 */
package com.raltetix.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.generated.callback.CheckedChangeCallbackListener;
import com.raltetix.rtc.generated.callback.ClickCallbackListener;

/**
 * Implements both callback listener interfaces so that each of the eleven listener objects built
 * in the constructor can report back here with its own source id, which selects a case in
 * _internalCallbackOnClick or _internalCallbackOnCheckedChanged.
 */
public class ActivityPreviewBindingImpl extends ActivityPreviewBinding implements ClickCallbackListener, CheckedChangeCallbackListener {

    /**
     * The layout includes no other layouts, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indices in the bindings array that mapBindings fills; the five views
     * listed here land in slots 13 to 17, while slots 0 to 12 are filled from the tagged views of
     * the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here must match the bindings[] indices read in the private constructor; for
        // example, bindings[13] is cast to TextureView, so the view with this id must be a
        // TextureView or the cast fails.
        sViewsWithIds.put(DrawableIds.previewCameraSurfaceView, 13);
        sViewsWithIds.put(DrawableIds.previewSharedSurfaceView, 14);
        sViewsWithIds.put(DrawableIds.previewDrawingView, 15);
        sViewsWithIds.put(DrawableIds.previewDrawingClearButton, 16);
        sViewsWithIds.put(DrawableIds.previewImageView, 17);
    }
    /**
     * Bit layout: bits 0 to 15 (0x1 to 0x8000) mark a change in the LiveData observed under local
     * id 0 to 15, 0x10000 marks a new previewAction, 0x20000 marks a new preview, and 0x40000
     * requests a full rebind. It starts with every bit set, and the constructor's call to
     * invalidateAll then replaces it with 0x40000 alone.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    // OnCheckedChangeListener
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback35;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    // OnCheckedChangeListener
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback33;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    // OnCheckedChangeListener
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback34;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public ActivityPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array (indices 0 to 17), which must cover the highest
        // slot number used in sViewsWithIds, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable local fields, matching the ids 0 to 15 used by
        // updateLiveDataRegistration and the cases in onFieldChange; the views passed to the base
        // class come from fixed slots of the mapped bindings array.
        super(bindingComponent, root, 16
            , (android.widget.ToggleButton) bindings[2]
            , (android.view.TextureView) bindings[13]
            , (android.widget.Button) bindings[5]
            , (android.widget.ToggleButton) bindings[4]
            , (com.raltetix.rc.rcvp.core.ui.view.DrawingOverlayView) bindings[15]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[16]
            , (android.widget.ToggleButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            );
        // mapBindings located these views through their tags, and clearing the tags afterwards
        // keeps layout markers off the views; setRootTag then tags the root with this binding so
        // that it can be found again from the view.
        this.cameraFacingToggle.setTag(null);
        this.drawingClearButton.setTag(null);
        this.drawingModeToggle.setTag(null);
        this.finishButton.setTag(null);
        this.flashModeToggle.setTag(null);
        // Slot 0 holds the layout root, kept here because the base class takes no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pictureImageView.setTag(null);
        this.pictureModeButton.setTag(null);
        this.restartPictureModeButton.setTag(null);
        this.startPreviewButton.setTag(null);
        this.stopPreviewButton.setTag(null);
        this.takePictureButton.setTag(null);
        this.videoModeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 7);
        // Source ids link each view to a case in the callback methods: cameraFacingToggle 1,
        // flashModeToggle 2, drawingModeToggle 3, drawingClearButton 4, finishButton 5,
        // startPreviewButton 6, stopPreviewButton 7, takePictureButton 8, pictureModeButton 9,
        // videoModeButton 10 and restartPictureModeButton 11. Changing a number here without
        // changing the matching case sends the event to a different action.
        mCallback35 = new com.raltetix.rtc.generated.callback.CheckedChangeListener(this, 3);
        mCallback43 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 11);
        mCallback42 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 10);
        mCallback36 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 4);
        mCallback37 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 5);
        mCallback33 = new com.raltetix.rtc.generated.callback.CheckedChangeListener(this, 1);
        mCallback40 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 8);
        mCallback38 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 6);
        mCallback34 = new com.raltetix.rtc.generated.callback.CheckedChangeListener(this, 2);
        mCallback41 = new com.raltetix.rtc.generated.callback.ClickCallback(this, 9);
        // The first pass must be a full rebind, because listeners are attached only when bit
        // 0x40000 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR drops any pending single bits, which loses
                // nothing because 0x40000 is part of every mask checked in executeBindings, so the
                // next pass reads and applies everything.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x10000 from setPreviewAction, even though
            // executeBindings applies nothing for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 13 and 12 select the action listener and the preview state; an object of
        // the wrong type makes the cast throw ClassCastException, and any other id leaves
        // everything unchanged and returns false.
        if (13 == variableId) {
            setPreviewAction((rcvp.control.RemoteControlListener) variable);
        }
        else if (12 == variableId) {
            setPreview((com.raltetix.rs.data.preview.PreviewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreviewAction(@Nullable rcvp.control.RemoteControlListener PreviewAction) {
        // No block in executeBindings checks 0x10000, since the listeners read mPreviewAction each
        // time an event arrives; the rebind requested here only clears the bit, and a new action
        // takes effect with the next click.
        this.mPreviewAction = PreviewAction;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding that variable 13 changed, before the rebind that
        // requestRebind schedules.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setPreview(@Nullable com.raltetix.rs.data.preview.PreviewState Preview) {
        this.mPreview = Preview;
        synchronized(this) {
            // 0x20000 is part of every read mask in executeBindings, so a new preview makes the
            // next pass reread all sixteen LiveData values and move each observation from the old
            // holder's LiveData to the new one's.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration for that LiveData, and each
        // case casts the changed object back to the type read from PreviewState; only id 15 is a
        // MutableLiveData.
        switch (localFieldId) {
            case 0 :
                return onChangePreviewIsVisibleRestartPictureMode((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangePreviewIsVisibleVideoStopIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangePreviewIsVisibleClearIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangePreviewIsEnableFlashIcon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangePreviewIsVisibleVideoStartIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangePreviewIsVisibleFrontCameraIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangePreviewIsEnableDrawIcon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangePreviewIsVisibleFlashIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangePreviewIsVisiblePictureMode((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangePreviewIsEnableCameraFaceIcon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangePreviewIsPreviewPictureMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangePreviewIsVisibleVideoMode((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangePreviewIsEnableClearIcon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangePreviewIsVisibleDrawIcon((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangePreviewIsVisibleImageView((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangePreviewIsFlashOn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An id outside 0 to 15 marks nothing and returns false, so no rebind follows.
        return false;
    }
    /**
     * All sixteen handlers below follow one pattern: a change with field id 0 sets bit 1 <<
     * localFieldId and returns true, which makes the base class request a rebind. For example, id
     * 3 sets 0x8 and id 15 sets 0x8000.
     */
    private boolean onChangePreviewIsVisibleRestartPictureMode(androidx.lifecycle.LiveData<java.lang.Integer> PreviewIsVisibleRestartPictureMode, int fieldId) {
        // A LiveData change reports field id 0; any other field id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewIsVisibleVideoStopIcon(androidx.lifecycle.LiveData<java.lang.Integer> PreviewIsVisibleVideoStopIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewIsVisibleClearIcon(androidx.lifecycle.LiveData<java.lang.Integer> PreviewIsVisibleClearIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewIsEnableFlashIcon(androidx.lifecycle.LiveData<java.lang.Boolean> PreviewIsEnableFlashIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewIsVisibleVideoStartIcon(androidx.lifecycle.LiveData<java.lang.Integer> PreviewIsVisibleVideoStartIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewIsVisibleFrontCameraIcon(androidx.lifecycle.LiveData<java.lang.Integer> PreviewIsVisibleFrontCameraIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewIsEnableDrawIcon(androidx.lifecycle.LiveData<java.lang.Boolean> PreviewIsEnableDrawIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewIsVisibleFlashIcon(androidx.lifecycle.LiveData<java.lang.Integer> PreviewIsVisibleFlashIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewIsVisiblePictureMode(androidx.lifecycle.LiveData<java.lang.Integer> PreviewIsVisiblePictureMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewIsEnableCameraFaceIcon(androidx.lifecycle.LiveData<java.lang.Boolean> PreviewIsEnableCameraFaceIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewIsPreviewPictureMode(androidx.lifecycle.LiveData<java.lang.Boolean> PreviewIsPreviewPictureMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewIsVisibleVideoMode(androidx.lifecycle.LiveData<java.lang.Integer> PreviewIsVisibleVideoMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewIsEnableClearIcon(androidx.lifecycle.LiveData<java.lang.Boolean> PreviewIsEnableClearIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewIsVisibleDrawIcon(androidx.lifecycle.LiveData<java.lang.Integer> PreviewIsVisibleDrawIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewIsVisibleImageView(androidx.lifecycle.LiveData<java.lang.Integer> PreviewIsVisibleImageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviewIsFlashOn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PreviewIsFlashOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8000 is bit 15, so only the block and the view update guarded by mask
                    // 0x68000 react to a change in isFlashOn.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and clearing them inside one lock means a change that arrives while
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mPreview is read once so that every block in this pass works on the same holder even if
        // setPreview runs at the same time.
        com.raltetix.rs.data.preview.PreviewState preview = mPreview;
        // Every value starts as null, 0 or false; a value is written to a view only under the same
        // mask it was computed under, so a skipped block never sends these defaults to a view.
        androidx.lifecycle.LiveData<java.lang.Integer> previewIsVisibleRestartPictureMode = null;
        java.lang.Integer previewIsVisibleRestartPictureModeGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleRestartPictureModeGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> previewIsVisibleVideoStopIcon = null;
        java.lang.Integer previewIsVisibleVideoStopIconGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleVideoStopIconGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> previewIsVisibleClearIcon = null;
        java.lang.Integer previewIsVisibleClearIconGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleClearIconGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> previewIsEnableFlashIcon = null;
        java.lang.Boolean previewIsEnableFlashIconGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPreviewIsEnableFlashIconGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> previewIsVisibleVideoStartIcon = null;
        java.lang.Integer previewIsVisibleVideoStartIconGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleVideoStartIconGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> previewIsVisibleFrontCameraIcon = null;
        java.lang.Integer previewIsVisibleFrontCameraIconGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleFrontCameraIconGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> previewIsEnableDrawIcon = null;
        java.lang.Boolean previewIsEnableDrawIconGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPreviewIsEnableDrawIconGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> previewIsVisibleFlashIcon = null;
        java.lang.Integer previewIsVisibleFlashIconGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleFlashIconGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> previewIsVisiblePictureMode = null;
        java.lang.Integer previewIsVisiblePictureModeGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisiblePictureModeGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> previewIsEnableCameraFaceIcon = null;
        java.lang.Boolean previewIsEnableCameraFaceIconGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPreviewIsEnableCameraFaceIconGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> previewIsPreviewPictureMode = null;
        java.lang.Boolean previewIsPreviewPictureModeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPreviewIsPreviewPictureModeGetValue = false;
        int previewIsPreviewPictureModeViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> previewIsVisibleVideoMode = null;
        java.lang.Integer previewIsVisibleVideoModeGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleVideoModeGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> previewIsEnableClearIcon = null;
        java.lang.Boolean previewIsEnableClearIconGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPreviewIsEnableClearIconGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> previewIsVisibleDrawIcon = null;
        java.lang.Integer previewIsVisibleDrawIconGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleDrawIconGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> previewIsVisibleImageView = null;
        java.lang.Integer previewIsVisibleImageViewGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleImageViewGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> previewIsFlashOn = null;
        java.lang.Boolean previewIsFlashOnGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPreviewIsFlashOnGetValue = false;

        // 0x6ffff covers bits 0 to 15 plus 0x20000 and 0x40000, that is every bit except 0x10000.
        // A pass started only by setPreviewAction therefore reads no LiveData, and, because no
        // view mask matches either, it changes no view.
        if ((dirtyFlags & 0x6ffffL) != 0) {


            // Each block runs when its own LiveData changed, the preview was replaced, or a full
            // rebind was requested. For example, with dirtyFlags equal to 0x8 alone, 0x60001 & 0x8
            // is 0, so this block is skipped and only the block guarded by 0x60008 runs.
            if ((dirtyFlags & 0x60001L) != 0) {
                    if (preview != null) {
                        // read preview.isVisibleRestartPictureMode
                        previewIsVisibleRestartPictureMode = preview.isVisibleRestartPictureMode();
                    }
                    // Registration runs even when the value is null, which drops the observer on
                    // any LiveData previously held under id 0; LiveData observation only delivers
                    // changes while a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, previewIsVisibleRestartPictureMode);


                    // A null LiveData leaves the value null, and safeUnbox then turns null into 0.
                    if (previewIsVisibleRestartPictureMode != null) {
                        // read preview.isVisibleRestartPictureMode.getValue()
                        previewIsVisibleRestartPictureModeGetValue = previewIsVisibleRestartPictureMode.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(preview.isVisibleRestartPictureMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleRestartPictureModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(previewIsVisibleRestartPictureModeGetValue);
            }
            // Blocks for ids 1 to 15 repeat this pattern, each with mask 0x60000 plus its own bit
            // 1 << id and the same id passed to updateLiveDataRegistration, so a change in one
            // LiveData rereads only that value.
            if ((dirtyFlags & 0x60002L) != 0) {
                    if (preview != null) {
                        // read preview.isVisibleVideoStopIcon
                        previewIsVisibleVideoStopIcon = preview.isVisibleVideoStopIcon();
                    }
                    updateLiveDataRegistration(1, previewIsVisibleVideoStopIcon);


                    if (previewIsVisibleVideoStopIcon != null) {
                        // read preview.isVisibleVideoStopIcon.getValue()
                        previewIsVisibleVideoStopIconGetValue = previewIsVisibleVideoStopIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(preview.isVisibleVideoStopIcon.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleVideoStopIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(previewIsVisibleVideoStopIconGetValue);
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                    if (preview != null) {
                        // read preview.isVisibleClearIcon
                        previewIsVisibleClearIcon = preview.isVisibleClearIcon();
                    }
                    updateLiveDataRegistration(2, previewIsVisibleClearIcon);


                    if (previewIsVisibleClearIcon != null) {
                        // read preview.isVisibleClearIcon.getValue()
                        previewIsVisibleClearIconGetValue = previewIsVisibleClearIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(preview.isVisibleClearIcon.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleClearIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(previewIsVisibleClearIconGetValue);
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                    if (preview != null) {
                        // read preview.isEnableFlashIcon
                        previewIsEnableFlashIcon = preview.isEnableFlashIcon();
                    }
                    updateLiveDataRegistration(3, previewIsEnableFlashIcon);


                    if (previewIsEnableFlashIcon != null) {
                        // read preview.isEnableFlashIcon.getValue()
                        previewIsEnableFlashIconGetValue = previewIsEnableFlashIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(preview.isEnableFlashIcon.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPreviewIsEnableFlashIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(previewIsEnableFlashIconGetValue);
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                    if (preview != null) {
                        // read preview.isVisibleVideoStartIcon
                        previewIsVisibleVideoStartIcon = preview.isVisibleVideoStartIcon();
                    }
                    updateLiveDataRegistration(4, previewIsVisibleVideoStartIcon);


                    if (previewIsVisibleVideoStartIcon != null) {
                        // read preview.isVisibleVideoStartIcon.getValue()
                        previewIsVisibleVideoStartIconGetValue = previewIsVisibleVideoStartIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(preview.isVisibleVideoStartIcon.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleVideoStartIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(previewIsVisibleVideoStartIconGetValue);
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                    if (preview != null) {
                        // read preview.isVisibleFrontCameraIcon
                        previewIsVisibleFrontCameraIcon = preview.isVisibleFrontCameraIcon();
                    }
                    updateLiveDataRegistration(5, previewIsVisibleFrontCameraIcon);


                    if (previewIsVisibleFrontCameraIcon != null) {
                        // read preview.isVisibleFrontCameraIcon.getValue()
                        previewIsVisibleFrontCameraIconGetValue = previewIsVisibleFrontCameraIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(preview.isVisibleFrontCameraIcon.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleFrontCameraIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(previewIsVisibleFrontCameraIconGetValue);
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                    if (preview != null) {
                        // read preview.isEnableDrawIcon
                        previewIsEnableDrawIcon = preview.isEnableDrawIcon();
                    }
                    updateLiveDataRegistration(6, previewIsEnableDrawIcon);


                    if (previewIsEnableDrawIcon != null) {
                        // read preview.isEnableDrawIcon.getValue()
                        previewIsEnableDrawIconGetValue = previewIsEnableDrawIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(preview.isEnableDrawIcon.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPreviewIsEnableDrawIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(previewIsEnableDrawIconGetValue);
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                    if (preview != null) {
                        // read preview.isVisibleFlashIcon
                        previewIsVisibleFlashIcon = preview.isVisibleFlashIcon();
                    }
                    updateLiveDataRegistration(7, previewIsVisibleFlashIcon);


                    if (previewIsVisibleFlashIcon != null) {
                        // read preview.isVisibleFlashIcon.getValue()
                        previewIsVisibleFlashIconGetValue = previewIsVisibleFlashIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(preview.isVisibleFlashIcon.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleFlashIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(previewIsVisibleFlashIconGetValue);
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                    if (preview != null) {
                        // read preview.isVisiblePictureMode
                        previewIsVisiblePictureMode = preview.isVisiblePictureMode();
                    }
                    updateLiveDataRegistration(8, previewIsVisiblePictureMode);


                    if (previewIsVisiblePictureMode != null) {
                        // read preview.isVisiblePictureMode.getValue()
                        previewIsVisiblePictureModeGetValue = previewIsVisiblePictureMode.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(preview.isVisiblePictureMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisiblePictureModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(previewIsVisiblePictureModeGetValue);
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                    if (preview != null) {
                        // read preview.isEnableCameraFaceIcon
                        previewIsEnableCameraFaceIcon = preview.isEnableCameraFaceIcon();
                    }
                    updateLiveDataRegistration(9, previewIsEnableCameraFaceIcon);


                    if (previewIsEnableCameraFaceIcon != null) {
                        // read preview.isEnableCameraFaceIcon.getValue()
                        previewIsEnableCameraFaceIconGetValue = previewIsEnableCameraFaceIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(preview.isEnableCameraFaceIcon.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPreviewIsEnableCameraFaceIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(previewIsEnableCameraFaceIconGetValue);
            }
            // Unlike the other Boolean values, this one is turned into a visibility for
            // takePictureButton instead of an enabled state.
            if ((dirtyFlags & 0x60400L) != 0) {
                    if (preview != null) {
                        // read preview.isPreviewPictureMode
                        previewIsPreviewPictureMode = preview.isPreviewPictureMode();
                    }
                    updateLiveDataRegistration(10, previewIsPreviewPictureMode);


                    if (previewIsPreviewPictureMode != null) {
                        // read preview.isPreviewPictureMode.getValue()
                        previewIsPreviewPictureModeGetValue = previewIsPreviewPictureMode.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(preview.isPreviewPictureMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPreviewIsPreviewPictureModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(previewIsPreviewPictureModeGetValue);

                if((dirtyFlags & 0x60400L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxPreviewIsPreviewPictureModeGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(preview.isPreviewPictureMode.getValue()) ? View.VISIBLE : View.INVISIBLE
                    previewIsPreviewPictureModeViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxPreviewIsPreviewPictureModeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                    if (preview != null) {
                        // read preview.isVisibleVideoMode
                        previewIsVisibleVideoMode = preview.isVisibleVideoMode();
                    }
                    updateLiveDataRegistration(11, previewIsVisibleVideoMode);


                    if (previewIsVisibleVideoMode != null) {
                        // read preview.isVisibleVideoMode.getValue()
                        previewIsVisibleVideoModeGetValue = previewIsVisibleVideoMode.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(preview.isVisibleVideoMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleVideoModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(previewIsVisibleVideoModeGetValue);
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                    if (preview != null) {
                        // read preview.isEnableClearIcon
                        previewIsEnableClearIcon = preview.isEnableClearIcon();
                    }
                    updateLiveDataRegistration(12, previewIsEnableClearIcon);


                    if (previewIsEnableClearIcon != null) {
                        // read preview.isEnableClearIcon.getValue()
                        previewIsEnableClearIconGetValue = previewIsEnableClearIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(preview.isEnableClearIcon.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPreviewIsEnableClearIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(previewIsEnableClearIconGetValue);
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                    if (preview != null) {
                        // read preview.isVisibleDrawIcon
                        previewIsVisibleDrawIcon = preview.isVisibleDrawIcon();
                    }
                    updateLiveDataRegistration(13, previewIsVisibleDrawIcon);


                    if (previewIsVisibleDrawIcon != null) {
                        // read preview.isVisibleDrawIcon.getValue()
                        previewIsVisibleDrawIconGetValue = previewIsVisibleDrawIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(preview.isVisibleDrawIcon.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleDrawIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(previewIsVisibleDrawIconGetValue);
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                    if (preview != null) {
                        // read preview.isVisibleImageView
                        previewIsVisibleImageView = preview.isVisibleImageView();
                    }
                    updateLiveDataRegistration(14, previewIsVisibleImageView);


                    if (previewIsVisibleImageView != null) {
                        // read preview.isVisibleImageView.getValue()
                        previewIsVisibleImageViewGetValue = previewIsVisibleImageView.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(preview.isVisibleImageView.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleImageViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(previewIsVisibleImageViewGetValue);
            }
            // isFlashOn is the only MutableLiveData read here, and it drives the checked state of
            // flashModeToggle instead of a visibility or enabled flag.
            if ((dirtyFlags & 0x68000L) != 0) {
                    if (preview != null) {
                        // read preview.isFlashOn
                        previewIsFlashOn = preview.isFlashOn();
                    }
                    // Registration uses id 15, matching the last case of onFieldChange and the
                    // 0x8000 bit set by onChangePreviewIsFlashOn.
                    updateLiveDataRegistration(15, previewIsFlashOn);


                    if (previewIsFlashOn != null) {
                        // read preview.isFlashOn.getValue()
                        previewIsFlashOnGetValue = previewIsFlashOn.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(preview.isFlashOn.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPreviewIsFlashOnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(previewIsFlashOnGetValue);
            }
        }
        // Enabled states come from Boolean LiveData; a null preview or null value becomes false
        // through safeUnbox, which disables the view.
        if ((dirtyFlags & 0x60200L) != 0) {
            this.cameraFacingToggle.setEnabled(androidxDatabindingViewDataBindingSafeUnboxPreviewIsEnableCameraFaceIconGetValue);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            // The Integer is passed straight to setVisibility, so these LiveData values must hold
            // View.VISIBLE, View.INVISIBLE or View.GONE. A null value becomes 0, which equals
            // View.VISIBLE, so with no preview this toggle is shown.
            this.cameraFacingToggle.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleFrontCameraIconGetValue);
        }
        // Listeners are attached only during a full rebind, which the constructor always triggers;
        // they stay the same objects for the life of the binding, because each one reads the
        // action at event time.
        if ((dirtyFlags & 0x40000L) != 0) {
            // With null as the attribute-change listener, the adapter sets only the
            // OnCheckedChangeListener on the toggle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cameraFacingToggle, mCallback33, null);
            this.drawingClearButton.setOnClickListener(mCallback36);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.drawingModeToggle, mCallback35, null);
            this.finishButton.setOnClickListener(mCallback37);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.flashModeToggle, mCallback34, null);
            this.pictureModeButton.setOnClickListener(mCallback41);
            this.restartPictureModeButton.setOnClickListener(mCallback43);
            this.startPreviewButton.setOnClickListener(mCallback38);
            this.stopPreviewButton.setOnClickListener(mCallback39);
            this.takePictureButton.setOnClickListener(mCallback40);
            this.videoModeButton.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            this.drawingClearButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxPreviewIsEnableClearIconGetValue);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            this.drawingClearButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleClearIconGetValue);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            this.drawingModeToggle.setEnabled(androidxDatabindingViewDataBindingSafeUnboxPreviewIsEnableDrawIconGetValue);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            this.drawingModeToggle.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleDrawIconGetValue);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            // The adapter skips the call when the toggle already has this state; an actual change
            // fires the listener attached as mCallback34, so previewAction.setTorch runs with the
            // new value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.flashModeToggle, androidxDatabindingViewDataBindingSafeUnboxPreviewIsFlashOnGetValue);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            this.flashModeToggle.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleFlashIconGetValue);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            this.flashModeToggle.setEnabled(androidxDatabindingViewDataBindingSafeUnboxPreviewIsEnableFlashIconGetValue);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            this.pictureImageView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleImageViewGetValue);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            this.pictureModeButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisiblePictureModeGetValue);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            this.restartPictureModeButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleRestartPictureModeGetValue);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            this.startPreviewButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleVideoStartIconGetValue);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            this.stopPreviewButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleVideoStopIconGetValue);
        }
        // takePictureButton is shown when isPreviewPictureMode is true and otherwise made
        // INVISIBLE, which keeps its layout space unlike GONE; a null value unboxes to false and
        // hides it.
        if ((dirtyFlags & 0x60400L) != 0) {
            this.takePictureButton.setVisibility(previewIsPreviewPictureModeViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            this.videoModeButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPreviewIsVisibleVideoModeGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg0, boolean callbackArg1) {
        // localize variables for thread safety
        // previewAction
        rcvp.control.RemoteControlListener previewAction = mPreviewAction;
        // callbackArg1 ? CameraFacing.FRONT : CameraFacing.BACK
        camera.CameraFacing callbackArg1CameraCameraFacingFRONTCameraCameraFacingBACK = null;
        // previewAction != null
        boolean previewActionJavaLangObjectNull = false;



        // previewAction is copied to a local before the switch so that a concurrent
        // setPreviewAction cannot turn it null between the null check and the call. Source ids 1
        // to 3 come from the three toggles; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // previewAction != null
                previewActionJavaLangObjectNull = (previewAction) != (null);
                if (previewActionJavaLangObjectNull) {
                    // Either branch maps a checked toggle to CameraFacing.FRONT and an unchecked
                    // one to CameraFacing.BACK, and passes true as the second argument.
                    if (callbackArg1) {

                        callbackArg1CameraCameraFacingFRONTCameraCameraFacingBACK = ((callbackArg1) ? (camera.CameraFacing.FRONT) : (camera.CameraFacing.BACK));
                        previewAction.setCameraFacing(callbackArg1CameraCameraFacingFRONTCameraCameraFacingBACK, true);
                    }
                    else {

                        callbackArg1CameraCameraFacingFRONTCameraCameraFacingBACK = ((callbackArg1) ? (camera.CameraFacing.FRONT) : (camera.CameraFacing.BACK));
                        previewAction.setCameraFacing(callbackArg1CameraCameraFacingFRONTCameraCameraFacingBACK, true);
                    }
                }
                break;
            }
            case 2: {
                // previewAction != null
                previewActionJavaLangObjectNull = (previewAction) != (null);
                if (previewActionJavaLangObjectNull) {


                    // The torch follows the flash toggle's checked state directly, so when
                    // executeBindings sets that toggle from isFlashOn, the new value also reaches
                    // setTorch.
                    previewAction.setTorch(callbackArg1);
                }
                break;
            }
            case 3: {
                // previewAction != null
                previewActionJavaLangObjectNull = (previewAction) != (null);
                if (previewActionJavaLangObjectNull) {


                    // The checked state is inverted: checking drawingModeToggle calls
                    // setDrawingMode(false, true), and unchecking calls setDrawingMode(true,
                    // true).
                    previewAction.setDrawingMode(!callbackArg1, true);
                }
                break;
            }
        }
    }
    /**
     * Source ids 4 to 11 come from the buttons; as with check changes, each case calls the action
     * only when the locally copied previewAction is not null, and any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg0) {
        // localize variables for thread safety
        // previewAction != null
        boolean previewActionJavaLangObjectNull = false;
        // previewAction
        rcvp.control.RemoteControlListener previewAction = mPreviewAction;



        switch(sourceId) {
            case 10: {
                // previewAction != null
                previewActionJavaLangObjectNull = (previewAction) != (null);
                if (previewActionJavaLangObjectNull) {


                    previewAction.startVideoMode();
                }
                break;
            }
            // Id 11 comes from restartPictureModeButton and makes the same call as id 9 from
            // pictureModeButton, so both buttons start picture mode.
            case 11: {
                // previewAction != null
                previewActionJavaLangObjectNull = (previewAction) != (null);
                if (previewActionJavaLangObjectNull) {


                    previewAction.startPictureMode();
                }
                break;
            }
            // Id 4 is drawingClearButton, whose visibility and enabled state come from
            // isVisibleClearIcon and isEnableClearIcon.
            case 4: {
                // previewAction != null
                previewActionJavaLangObjectNull = (previewAction) != (null);
                if (previewActionJavaLangObjectNull) {


                    previewAction.clearDrawing(true);
                }
                break;
            }
            case 5: {
                // previewAction != null
                previewActionJavaLangObjectNull = (previewAction) != (null);
                if (previewActionJavaLangObjectNull) {


                    previewAction.finishPreview();
                }
                break;
            }
            case 6: {
                // previewAction != null
                previewActionJavaLangObjectNull = (previewAction) != (null);
                if (previewActionJavaLangObjectNull) {


                    previewAction.startPreview();
                }
                break;
            }
            case 7: {
                // previewAction != null
                previewActionJavaLangObjectNull = (previewAction) != (null);
                if (previewActionJavaLangObjectNull) {


                    previewAction.stopPreview();
                }
                break;
            }
            case 8: {
                // previewAction != null
                previewActionJavaLangObjectNull = (previewAction) != (null);
                if (previewActionJavaLangObjectNull) {


                    previewAction.takePicture();
                }
                break;
            }
            // Id 9 is pictureModeButton, whose visibility comes from isVisiblePictureMode.
            case 9: {
                // previewAction != null
                previewActionJavaLangObjectNull = (previewAction) != (null);
                if (previewActionJavaLangObjectNull) {


                    previewAction.startPictureMode();
                }
                break;
            }
        }
    }
}
