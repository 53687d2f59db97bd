/*
 * Holds the display rotation and the picture and preview size selectors used when setting up a
 * camera. Rotation is stored in degrees and combined with a camera's sensor orientation to give
 * that camera's orientation, and applyParameters writes the chosen preview size with NV21 and
 * picture size with JPEG into a parameters object. Selectors and rotation are volatile, so a value
 * set on one thread is visible to the thread that next reads it.
 */
package com.raltetix.rc.hardware.rcamera.control;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import camera.CameraFacing;
import logging.Logger;
import selector.PictureSizeSelector;
import selector.PreviewSizeSelector;

public class OrientationHelper {

    private volatile PictureSizeSelector pictureSelector;
    private volatile PreviewSizeSelector previewSelector;
    private volatile int displayRotation = 0;

    OrientationHelper() {
    }

    /**
     * Front: (360 - (orientation + rotation) % 360) % 360, so 270 and 90 give 0, and 270 and 0
     * give 90. Back: (orientation - rotation + 360) % 360, so 90 and 270 give 180. Any other
     * facing logs and yields 0.
     */
    static int computeOrientation(CameraFacing facing, int orientation, int rotation) {
        if (facing == CameraFacing.FRONT) {
            return (360 - (orientation + rotation) % 360) % 360;
        } else if (facing == CameraFacing.BACK) {
            return (orientation - rotation + 360) % 360;
        } else {
            Logger.error("Invalid Camera Facing [" + facing + "]");
        }
        return 0;
    }

    /**
     * Apply Picture Size to Camera Parameter
     * @param params
     * @param pictureSelector
     */
    private void applyPictureSize(Camera.Parameters params, PictureSizeSelector pictureSelector){
        if (pictureSelector == null) {
            return;
        }

        Camera.Size pictureSize = pictureSelector.selectSize(params.getSupportedPictureSizes());
        params.getSupportedPictureFormats();
        params.setPictureSize(pictureSize.width, pictureSize.height);
        params.setPictureFormat(ImageFormat.JPEG);
    }

    /**
     * Apply Preview Size to Camera Parameter
     * @param params
     * @param previewSelector
     */
    private void applyPreviewSize(Camera.Parameters params, PreviewSizeSelector previewSelector){
        if (previewSelector == null) {
            return;
        }

        Camera.Size previewSize = previewSelector.selectSize(params.getSupportedPreviewSizes());
        params.getSupportedPreviewFormats();
        params.setPreviewSize(previewSize.width, previewSize.height);
        params.setPreviewFormat(ImageFormat.NV21);
    }

    /**
     * Uses the rotation stored at call time, so updateDisplayRotation or setDisplayRotation must
     * run first for a current value.
     */
    int orientationFor(CameraInfo cameraInfo) {
        return computeOrientation(cameraInfo.facing, cameraInfo.orientation, displayRotation);
    }

    int getDisplayRotation() {
        return displayRotation;
    }

    /**
     * Apply Camera Parameter
     * @param params
     */
    void applyParameters(Camera.Parameters params) {
        // Preview size is applied before picture size; a null selector skips its step and leaves
        // those settings as they were.
        applyPreviewSelector(params);
        applyPictureSelector(params);
    }

    public void setDisplayRotation(int r) {
        // Maps the Surface rotation constants to degrees; any other value logs and falls back to
        // 0.
        switch (r) {
            case Surface.ROTATION_0:
                displayRotation = 0;
                break;
            case Surface.ROTATION_90:
                displayRotation = 90;
                break;
            case Surface.ROTATION_180:
                displayRotation = 180;
                break;
            case Surface.ROTATION_270:
                displayRotation = 270;
                break;
            default:
                Logger.error("Invalid Display Rotation [" + r + "]");
                displayRotation = 0;
                break;
        }
    }

    public void updateDisplayRotation(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        setDisplayRotation(wm.getDefaultDisplay().getRotation());
    }

    void applyPictureSelector(Camera.Parameters params){
        applyPictureSize(params, pictureSelector);
    }

    public void setPictureSizeSelector(PictureSizeSelector pictureSizeSel) {
        this.pictureSelector = pictureSizeSel;
    }

    void applyPreviewSelector(Camera.Parameters params){
        applyPreviewSize(params, previewSelector);
    }

    public void setPreviewSizeSelector(PreviewSizeSelector previewSizeSel) {
        this.previewSelector = previewSizeSel;
    }
}
