/*
 * Delivers camera preview frames to a listener, describing them once with a FrameInfo built from
 * the preview size and the fixed facing, orientation and rotation.
 */
package com.raltetix.rc.hardware.rcamera.control;

import android.hardware.Camera;

import camera.CameraFacing;
import camera.FrameInfo;
import preview.PreviewFrameListener;
import logging.Logger;

class PreviewFrameCallback implements Camera.PreviewCallback {

    private final PreviewFrameListener listener;
    private final CameraFacing facing;
    private final int orientation;
    private final int rotation;
    private FrameInfo frameInfo;

    PreviewFrameCallback(PreviewFrameListener listener, CameraFacing facing, int orientation, int rotation) {
        this.listener = listener;
        this.facing = facing;
        this.orientation = orientation;
        this.rotation = rotation;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The first frame goes to onFrameReady with its FrameInfo; every later one goes to
        // onFrameData alone, reusing the size read once.
        if (frameInfo == null) {
            Camera.Size s;
            try {
                s = camera.getParameters().getPreviewSize();
            } catch (Exception e) {
                Logger.logException(e);
                // The frame is dropped and frameInfo stays null, so the next frame tries again.
                return;
            }

            frameInfo = new FrameInfo(s.width, s.height, facing, orientation, rotation);
            listener.onFrameReady(data, frameInfo);
        } else {
            listener.onFrameData(data);
        }
    }
}
