/*
 * Binds a camera's preview to a SurfaceHolder with setPreviewDisplay, and unbinds it by passing
 * null. An IOException is logged and not rethrown, so the caller cannot tell a failed bind from a
 * successful one.
 */
package com.raltetix.rc.hardware.rcamera.control;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import logging.Logger;

import java.io.IOException;

class SurfaceHolderDisplay implements DisplayBinder {

    /**
     * The same holder is used for every bind, so one instance can be rebound to successive
     * cameras.
     */
    private final SurfaceHolder holder;

    SurfaceHolderDisplay(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void unbind(Camera camera) {
        try {
            camera.setPreviewDisplay(null);
        } catch (IOException e) {
            Logger.error("Failed to unbind display :: type = SurfaceHolder, msg = " + e.getMessage());
        }
    }

    @Override
    public void bind(Camera camera) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Logger.error("Failed to bind display :: type = SurfaceHolder, msg = " + e.getMessage());
        }
    }

}
