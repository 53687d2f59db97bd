package camera;

import android.hardware.Camera;

/**
 * Which way a device camera faces; value is the matching Camera.CameraInfo.facing constant.
 */
public enum CameraFacing {
    BACK(Camera.CameraInfo.CAMERA_FACING_BACK),
    FRONT(Camera.CameraInfo.CAMERA_FACING_FRONT);

    public final int value;

    CameraFacing(int value) {
        this.value = value;
    }
}
