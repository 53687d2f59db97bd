/*
 * Reacts to camera state callbacks once DeviceCameraController.initialize registers this handler.
 * A failure to open the camera releases the SocketManager connection. A service error does the
 * same unless its code is unknown, evicted or server-died; those codes are only logged. The
 * opened, preview-started and closed callbacks do nothing.
 */
package com.raltetix.rc.rcvp.core.camera;

import android.hardware.Camera;

import camera.CameraFacing;

import listener.CameraStateListener;

import logging.Logger;

import com.raltetix.rc.rcvp.core.net.socket.SocketManager;

/** CameraStateListener 인터페이스를 구현해 카메라 에러를 처리합니다. */
class CameraErrorHandler implements CameraStateListener {
    final DeviceCameraController controller;

    CameraErrorHandler(DeviceCameraController controller) {
        this.controller = controller;
    }

    /**
     * Codes in this set are logged by onServiceError but leave the socket connection up.
     */
    private boolean isIgnorableError(int errorCode) {
        return errorCode == Camera.CAMERA_ERROR_UNKNOWN
            || errorCode == Camera.CAMERA_ERROR_EVICTED
            || errorCode == Camera.CAMERA_ERROR_SERVER_DIED;
    }

    @Override
    public void onOpened() {
        // do nothing.
    }

    @Override
    public void onServiceError(int errorCode) {
        Logger.error("onCameraServiceError() :: " + errorCode + " isIgnorable:" + isIgnorableError(errorCode));

        if (isIgnorableError(errorCode)) {
            return;
        }

        SocketManager.getInstance().release();
    }

    @Override
    public void onPreviewStarted() {
        // do nothing.
    }

    @Override
    public void onOpenFailed(CameraFacing facing) {
        Logger.error("Failed to open the camera [" + facing + "]");
        // Unlike service errors, every open failure releases the socket, whichever camera facing
        // failed.
        SocketManager.getInstance().release();
    }

    @Override
    public void onClosed() {
        // do nothing.
    }
}
