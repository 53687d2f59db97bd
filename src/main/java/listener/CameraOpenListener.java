package listener;

import camera.CameraFacing;

/**
 * Told when the camera is released (onStart) and when it is opened with a facing.
 */
public interface CameraOpenListener {
    void onStart();

    void onFacingChanged(CameraFacing facing);
}
