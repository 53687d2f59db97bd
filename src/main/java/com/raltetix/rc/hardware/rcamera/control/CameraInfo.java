/*
 * Record for one detected camera: its facing, camera id and sensor orientation, plus the registry
 * that created it; every field is set once in the constructor.
 */
package com.raltetix.rc.hardware.rcamera.control;

import camera.CameraFacing;

public class CameraInfo {
    public final CameraFacing facing;
    public final int cameraId;
    public final int orientation;

    final CameraRegistry registry;

    CameraInfo(CameraRegistry registry, CameraFacing facing, int cameraId, int orientation) {
        this.registry = registry;
        this.facing = facing;
        this.cameraId = cameraId;
        this.orientation = orientation;
    }
}
