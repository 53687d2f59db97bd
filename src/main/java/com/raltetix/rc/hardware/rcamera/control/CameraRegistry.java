/*
 * Scans the device's cameras once, at construction, and keeps the first back and first front
 * camera as CameraInfo records looked up by facing; a facing that is not found stays null, which
 * isAvailable and hasCameras report.
 */
package com.raltetix.rc.hardware.rcamera.control;

import android.hardware.Camera;

import camera.CameraFacing;
import logging.Logger;

class CameraRegistry {

    private CameraInfo backCamera;
    private CameraInfo frontCamera;

    CameraRegistry() {
        detectCameras();
    }

    private void detectCameras() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        // Stops once both are found: with ids 0 back, 1 front, 2 back, id 2 is never read.
        for (int cameraId = 0; cameraId < count && (backCamera == null || frontCamera == null); cameraId++) {
            // get the first (smallest) back and first front camera id
            Camera.getCameraInfo(cameraId, cameraInfo);
            if (cameraInfo.facing == CameraFacing.BACK.value && backCamera == null) {
                backCamera = new CameraInfo(this, CameraFacing.BACK, cameraId, cameraInfo.orientation);
                cameraInfo = new Camera.CameraInfo();
            } else if (cameraInfo.facing == CameraFacing.FRONT.value && frontCamera == null) {
                frontCamera = new CameraInfo(this, CameraFacing.FRONT, cameraId, cameraInfo.orientation);
                cameraInfo = new Camera.CameraInfo();
            } else {
                Logger.warn("Unknown Camera Facing :: id = " + cameraId + ", facing = " + cameraInfo.facing);
            }
        }

        Logger.info("Camera Info is initialized");
    }

    /**
     * Null for a facing with no detected camera and for any facing other than BACK or FRONT.
     */
    CameraInfo getCameraInfo(CameraFacing facing) {
        if (facing == CameraFacing.BACK) {
            return backCamera;
        } else if (facing == CameraFacing.FRONT) {
            return frontCamera;
        } else {
            return null;
        }
    }

    boolean hasCameras() {
        return backCamera != null || frontCamera != null;
    }

    boolean isAvailable(CameraFacing facing) {
        return getCameraInfo(facing) != null;
    }
}
