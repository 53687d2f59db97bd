/*
 * Binds a camera's preview to a SurfaceTexture with setPreviewTexture, and unbinds it by passing
 * null. The TargetApi annotation marks Honeycomb because setPreviewTexture first appears at that
 * API level. An IOException is only logged and never reaches the caller.
 */
package com.raltetix.rc.hardware.rcamera.control;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;

import logging.Logger;

import java.io.IOException;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class SurfaceTextureDisplay implements DisplayBinder {

    /**
     * Kept for the binder's lifetime, so every bind reattaches this same texture.
     */
    private final SurfaceTexture texture;

    SurfaceTextureDisplay(SurfaceTexture texture) {
        this.texture = texture;
    }

    @Override
    public void unbind(Camera camera) {
        try {
            camera.setPreviewTexture(null);
        } catch (IOException e) {
            Logger.error("Failed to unbind display :: type = SurfaceTexture, msg = " + e.getMessage());
        }
    }

    @Override
    public void bind(Camera camera) {
        try {
            camera.setPreviewTexture(texture);
        } catch (IOException e) {
            Logger.error("Failed to bind display :: type = SurfaceTexture, msg = " + e.getMessage());
        }
    }

}
