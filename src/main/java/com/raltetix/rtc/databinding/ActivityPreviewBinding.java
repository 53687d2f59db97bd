/*
 * Binds the layout LayoutIds2.activityPreview to Java as an abstract data-binding class that holds
 * seventeen view references and two bindable variables: a PreviewState and a
 * RemoteControlListener. Every static inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and every bind overload ends in ViewDataBinding's bind with the same id.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent(). Both setters are
 * abstract, so a concrete subclass decides what happens on assignment, while the getters here just
 * return the protected fields.
 */
package com.raltetix.rtc.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import rcvp.control.RemoteControlListener;
import com.raltetix.rc.rcvp.core.ui.view.DrawingOverlayView;
import com.raltetix.rs.data.preview.PreviewState;
import com.raltetix.rtc.LayoutIds2;

public abstract class ActivityPreviewBinding extends ViewDataBinding {
    /**
     * Each view field is final and set only by the constructor, so a binding keeps the views it
     * was built with for its whole life.
     */
    @NonNull
    public final ToggleButton cameraFacingToggle;
    @NonNull
    public final TextureView cameraSurfaceView;
    @NonNull
    public final Button drawingClearButton;
    @NonNull
    public final ToggleButton drawingModeToggle;
    @NonNull
    public final DrawingOverlayView drawingView;
    @NonNull
    public final Button finishButton;
    @NonNull
    public final Button finishVoiceChatButton;
    @NonNull
    public final ToggleButton flashModeToggle;
    @NonNull
    public final ImageView pictureImageView;
    @NonNull
    public final Button pictureModeButton;
    @NonNull
    public final ImageView recordingAniImageView;
    @NonNull
    public final Button restartPictureModeButton;
    @NonNull
    public final Button startPreviewButton;
    @NonNull
    public final Button stopPreviewButton;
    @NonNull
    public final ImageView stopPreviewImage;
    @NonNull
    public final Button takePictureButton;
    @NonNull
    public final Button videoModeButton;
    /**
     * Null until assigned, and getPreview returns it as it stands.
     */
    @Bindable
    protected PreviewState mPreview;
    /**
     * Null until assigned, and getPreviewAction returns it with no further work.
     */
    @Bindable
    protected RemoteControlListener mPreviewAction;

    /**
     * The view arguments after _localFieldCount must come in the order the fields are listed,
     * because each one is stored in the field of the same name. Swapping two arguments of the same
     * type, such as two Buttons, would still compile but would link the wrong view to each field.
     */
    protected ActivityPreviewBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ToggleButton cameraFacingToggle,
            TextureView cameraSurfaceView,
            Button drawingClearButton,
            ToggleButton drawingModeToggle,
            DrawingOverlayView drawingView,
            Button finishButton,
            Button finishVoiceChatButton,
            ToggleButton flashModeToggle,
            ImageView pictureImageView,
            Button pictureModeButton,
            ImageView recordingAniImageView,
            Button restartPictureModeButton,
            Button startPreviewButton,
            Button stopPreviewButton,
            ImageView stopPreviewImage,
            Button takePictureButton,
            Button videoModeButton
    ){
        // Java requires the superclass constructor to run first; the three leading arguments go to
        // ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraFacingToggle = cameraFacingToggle;
        this.cameraSurfaceView = cameraSurfaceView;
        this.drawingClearButton = drawingClearButton;
        this.drawingModeToggle = drawingModeToggle;
        this.drawingView = drawingView;
        this.finishButton = finishButton;
        this.finishVoiceChatButton = finishVoiceChatButton;
        this.flashModeToggle = flashModeToggle;
        this.pictureImageView = pictureImageView;
        this.pictureModeButton = pictureModeButton;
        this.recordingAniImageView = recordingAniImageView;
        this.restartPictureModeButton = restartPictureModeButton;
        this.startPreviewButton = startPreviewButton;
        this.stopPreviewButton = stopPreviewButton;
        this.stopPreviewImage = stopPreviewImage;
        this.takePictureButton = takePictureButton;
        this.videoModeButton = videoModeButton;
    }

    /**
     * Abstract: storing the value and any effect on the views are left to the subclass.
     */
    public abstract void setPreview(@Nullable PreviewState preview);

    @Nullable
    public PreviewState getPreview(){
        return this.mPreview;
    }

    /**
     * Abstract like setPreview, so how the listener is stored and used is left to the subclass.
     */
    public abstract void setPreviewAction(@Nullable RemoteControlListener previewAction);

    @Nullable
    public RemoteControlListener getPreviewAction(){
        return this.mPreviewAction;
    }

    /**
     * Same as the four-argument form with the default component. root may be null, and
     * attachToRoot decides whether LayoutInflater adds the new view to root.
     */
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot){
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through the deprecated (inflater, component) form, so the layout is inflated with a
     * null root and attached to nothing.
     */
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component){
        // Root is fixed to null and attachToRoot to false, whatever component is passed.
        return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, LayoutIds2.activityPreview,null,false,component);
    }

    @Deprecated
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component){
        return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, LayoutIds2.activityPreview, root, attachToRoot, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one, using the default
     * component.
     */
    public static ActivityPreviewBinding bind(@NonNull View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component){
        // Casts the ViewDataBinding that the base class's bind returns for
        // LayoutIds2.activityPreview to this type.
        return (ActivityPreviewBinding)bind(component, view, LayoutIds2.activityPreview);
    }
}
