/*
 * Camera error callback that forwards each error code to the listeners of the open task's owner;
 * the Camera argument is not used.
 */
package com.raltetix.rc.hardware.rcamera.control;

import android.hardware.Camera;

class CameraErrorHandler implements Camera.ErrorCallback {

    final OpenModeTask task;

    CameraErrorHandler(OpenModeTask task) {
        this.task = task;
    }

    @Override
    public void onError(final int error, Camera camera) {
        task.owner.listeners.onError(error);
    }
}
