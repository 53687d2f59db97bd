/*
 * Takes one picture at a time: capture stores the facing, orientation and rotation and starts
 * takePicture with this object as shutter and JPEG callback, and the JPEG callback hands the bytes
 * and a FrameInfo to the listener. A non-null listener marks a capture in progress.
 */
package com.raltetix.rc.hardware.rcamera.control;

import android.hardware.Camera;

import camera.CameraFacing;
import camera.FrameInfo;
import listener.PictureListener;

class PictureCapturer implements Camera.ShutterCallback, Camera.PictureCallback {

    private PictureListener listener = null;
    private CameraFacing facing;
    private int orientation;
    private int rotation;

    boolean isCapturing() {
        return listener != null;
    }

    void capture(Camera camera, PictureListener listener, CameraFacing facing, int orientation, int rotation) {
        if (this.listener != null) {
            throw new RuntimeException("Taking Picture is already started");
        }

        this.listener = listener;
        this.facing = facing;
        this.orientation = orientation;
        this.rotation = rotation;

        try {
            camera.takePicture(this, null, this);
        } catch (Exception e) {
            // Frees the slot when takePicture throws, so a later capture is not refused.
            this.listener = null;
            throw e;
        }
    }

    @Override
    public void onShutter() {
        listener.onStarted();
    }

    @Override
    public void onPictureTaken(byte[] imageData, Camera camera) {
        // Frame dimensions come from the current picture size.
        Camera.Size s = camera.getParameters().getPictureSize();
        FrameInfo info = new FrameInfo(s.width, s.height, facing, orientation, rotation);

        listener.onPictureTaken(imageData, info);
        // Cleared after delivery so the next capture can start.
        listener = null;
    }

}
