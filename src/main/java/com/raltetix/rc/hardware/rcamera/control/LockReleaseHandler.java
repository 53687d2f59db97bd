/*
 * Turns lock transitions into controller actions: camera-open locked releases the camera and
 * unlocked reopens the current facing, while preview locked stops the preview and unlocked starts
 * it; each event is logged first.
 */
package com.raltetix.rc.hardware.rcamera.control;

import logging.Logger;

class LockReleaseHandler implements LockStateListener {

    final CameraController controller;

    LockReleaseHandler(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onCameraOpenUnlocked() {
        Logger.info("onCameraOpenUnlocked()");
        controller.reopenCurrentFacing();
    }

    @Override
    public void onCameraOpenLocked() {
        Logger.info("onCameraOpenLocked()");
        controller.release();
    }

    @Override
    public void onCameraPreviewLocked() {
        Logger.info("onCameraPreviewLocked()");
        controller.stopCameraPreview();
    }

    @Override
    public void onCameraPreviewUnlocked() {
        Logger.info("onCameraPreviewUnlocked()");
        controller.startCameraPreview();
    }
}
