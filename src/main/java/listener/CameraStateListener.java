package listener;

import camera.CameraFacing;

/**
 * Camera device events: open, service error (Camera.CAMERA_ERROR_* code), preview start, failed
 * open and close.
 */
public interface CameraStateListener {
    void onOpened();

    void onServiceError(int errorCode);

    void onPreviewStarted();

    void onOpenFailed(CameraFacing facing);

    void onClosed();
}
