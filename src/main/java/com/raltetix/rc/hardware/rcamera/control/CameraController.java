/*
 * Drives a single android.hardware.Camera for the rest of the app. Opening, switching facing and
 * releasing all go through request(), which either starts an OpenModeTask or retargets the one
 * already running; that task fills in camera and state and clears modeTask when it finishes. Two
 * monitors are used: lockManager's monitor guards the state/modeTask handshake, and cameraLock
 * guards every use of the camera object and displayBinder. The user-facing open, close and preview
 * calls only acquire or release named locks on lockManager, and the preview counts as ready only
 * while no lock is held.
 */
package com.raltetix.rc.hardware.rcamera.control;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import camera.CameraFacing;
import camera.CameraRequest;
import camera.FlashMode;
import listener.AutoFocusListener;
import listener.PictureListener;
import preview.PreviewFrameListener;
import logging.Logger;

import java.util.List;

public class CameraController {

    /**
     * Null whenever no device is open, which is what hasCameraOpen tests; OpenModeTask assigns it
     * under cameraLock and sets it back to null on release.
     */
    Camera camera;
    /**
     * Non-null while an open or release transition is in progress; OpenModeTask.applyRequest sets
     * it back to null once its request is committed.
     */
    CameraModeTask modeTask;
    /**
     * Remembered so that a camera opened later is bound to the last surface supplied, even if the
     * surface arrived while the camera was closed.
     */
    DisplayBinder displayBinder;

    // 여러 매니저들
    final CameraListeners listeners = new CameraListeners();
    final OrientationHelper orientation = new OrientationHelper();
    final CameraRegistry registry = new CameraRegistry();
    final FlashController flash = new FlashController();
    private final PictureCapturer pictureCapturer = new PictureCapturer();
    final CameraOperator operator = new CameraOperator();
    final LockManager lockManager = new LockManager();

    /**
     * Last request committed by a finished task, not the one still pending; facing-dependent code
     * reads the facing from here.
     */
    CameraRequest state = CameraRequest.CAMERA_RELEASED;
    /**
     * Updated by applyFacing even while closed, so reopenCurrentFacing uses the latest choice.
     */
    private CameraFacing facing = CameraFacing.FRONT;
    private PreviewFrameListener previewListener;
    final Object cameraLock = new Object();

    public CameraController() {
        // The lock manager reports lock releases to a handler that holds this controller.
        lockManager.setListener(new LockReleaseHandler(CameraController.this));
    }

    /**
     * Checked once without locking so a repeated request returns cheaply, then again under
     * lockManager because a task may have changed state in between. The check also requires
     * modeTask to be null, so a request equal to state is still forwarded to a running task that
     * may be heading elsewhere. If a task is running it is retargeted instead of starting a second
     * one, so at most one task exists at a time; e.g. asking for BACK while a release is under way
     * just calls setRequest with the BACK request.
     */
    private void request(CameraRequest request) {
        if (state == request && modeTask == null) {
            Logger.warn("Camera is already " + ((request == CameraRequest.CAMERA_RELEASED) ? "released" : "opened") + " :: request = " + request);
            return;
        }

        synchronized (lockManager) {
            if (state == request && modeTask == null) {
                Logger.warn("Camera is already " + ((request == CameraRequest.CAMERA_RELEASED) ? "released" : "opened") + " :: request = " + request);
                return;
            }

            if (modeTask == null) {
                modeTask = new OpenModeTask(this, request);
                modeTask.start();
            } else {
                Logger.debug("Camera mode controller is already started :: request = " + request + " / " + modeTask.getRequest());
                if (modeTask.getRequest() != request)
                    modeTask.setRequest(request);
            }
        }
    }

    final void reopenCurrentFacing() {
        openFacing(facing);
    }

    private void openFacing(CameraFacing facing) {
        request(CameraRequest.forFacing(facing));
    }

    /**
     * The preview callback is installed before startPreview so the first frames reach the
     * listener. Preview-started listeners are notified even when starting throws, since the
     * exception is only logged.
     */
    final void startCameraPreview() {
        synchronized (cameraLock) {
            try {
                camera.setPreviewCallback(createPreviewCallback(previewListener));
                camera.startPreview();
            } catch (Exception e) {
                Logger.error("Failed to start Preview :: " + e.getMessage());
                Logger.exception(e);
            }
            listeners.notifyPreviewStarted();
        }
    }

    /**
     * Autofocus is cancelled and the flash switched off before the preview stops; setFlashMode
     * takes cameraLock again, which is allowed because Java monitors are reentrant. The callback
     * is cleared after stopping so no further frames are delivered.
     */
    final void stopCameraPreview() {
        synchronized (cameraLock) {
            operator.cancelAutoFocus(camera);

            if (!flash.isOffOrUnsupported())
                setFlashMode(FlashMode.OFF);

            try {
                camera.stopPreview();
                camera.setPreviewCallback(null);
            } catch (Exception e) {
                Logger.error("Failed to stop Preview :: " + e.getMessage());
                Logger.exception(e);
            }
            listeners.notifyPreviewStopped();
        }
    }

    final void release() {
        request(CameraRequest.CAMERA_RELEASED);
    }

    /**
     * Returns null when there is no listener, which makes camera.setPreviewCallback remove any
     * callback. The camera and display orientations are captured now, so a later rotation is only
     * reflected once a new callback is installed.
     */
    private Camera.PreviewCallback createPreviewCallback(final PreviewFrameListener listener) {
        if (listener == null) {
            return null;
        } else {
            CameraFacing facing1 = state.getFacing();
            final int cameraOrientation = registry.getCameraInfo(facing1).orientation;
            final int displayOrientation = orientation.getDisplayRotation();

            return new PreviewFrameCallback(previewListener, facing1, cameraOrientation, displayOrientation);
        }
    }

    /**
     * A null holder is ignored, leaving the current binder in place.
     */
    public void setPreviewDisplay(SurfaceHolder holder) {
        if (holder == null) return;
        setDisplayBinder(new SurfaceHolderDisplay(holder));
    }

    /**
     * Binds at once if a camera is open; otherwise the binder is only stored and
     * OpenModeTask.openCamera binds it after opening. TEXTURE_LOCK is released only after the
     * surface is attached.
     */
    public void setDisplayBinder(DisplayBinder binder) {
        synchronized (cameraLock) {
            displayBinder = binder;
            if (hasCameraOpen())
                binder.bind(camera);
        }
        lockManager.release(LockType.TEXTURE_LOCK);
    }

    // camera values
    public boolean isFlashSupported() {
        return flash.hasControllableModes();
    }

    /**
     * Only auto or macro focus counts; a camera offering nothing but other focus modes reports
     * false.
     */
    public boolean isFocusSupported() {
        synchronized (cameraLock) {
            List<String> modes = operator.getSupportedFocusModes(camera);
            return modes != null && (modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)
                    || modes.contains(Camera.Parameters.FOCUS_MODE_MACRO));
        }
    }

    /**
     * Reopens immediately only when a camera is open; otherwise the facing is just stored for the
     * next open.
     */
    public void applyFacing(CameraFacing targetFacing) {
        facing = targetFacing;
        if (hasCameraOpen()) {
            openFacing(targetFacing);
        }
    }

    /**
     * Checked once without locking and again under cameraLock, because another thread may close
     * the camera or change the mode in between. Listeners hear of a change only when setMode
     * succeeds, not when the mode was already set; false means the camera was closed or setMode
     * threw.
     */
    public boolean setFlashMode(FlashMode mode) {
        if (!hasCameraOpen()) {
            Logger.error("Failed to change flash mode :: Camera is not opened");
            return false;
        }

        if (flash.getCurrentMode() == mode) {
            Logger.debug("Flash mode is already changed :: mode = " + mode);
            return true;
        } else {
            synchronized (cameraLock) {
                if (hasCameraOpen()) {
                    if (flash.getCurrentMode() == mode) {
                        Logger.debug("Flash mode is already changed :: mode = " + mode);
                        return true;
                    }

                    try {
                        flash.setMode(camera, mode);
                    } catch (Exception e) {
                        Logger.error("Failed to change flash mode :: mode = " + mode + ", msg = " + e.getMessage());
                        return false;
                    }
                    listeners.notifyFlashChanged(mode);
                    return true;
                } else {
                    Logger.error("Failed to change flash mode :: Camera is not opened");
                }
            }
        }
        return false;
    }


    public CameraRequest getState() {
        return state;
    }

    public OrientationHelper getOrientation() {
        return orientation;
    }

    public FlashMode getFlashMode() {
        return flash.getCurrentMode();
    }

    public CameraListeners getListeners() {
        return listeners;
    }

    public List<String> getSupportedFocusModes() {
        synchronized (cameraLock) {
            return operator.getSupportedFocusModes(camera);
        }
    }

    // flag values
    public boolean hasCamera() {
        return registry.hasCameras();
    }

    public boolean isFacingSupported(CameraFacing facing1) {
        return registry.isAvailable(facing1);
    }

    public boolean hasCameraOpen() {
        return camera != null;
    }

    public boolean isFlashOn() {
        return !flash.isOffOrUnsupported();
    }

    /**
     * Ready means no lock of any type is held, whether user, activity, texture or device lock.
     */
    public boolean isPreviewReady() {
        return !lockManager.isLocked();
    }

    // camera and preview lock(user)
    public void closeCamera() {
        // Only records the lock; nothing here touches the device. openCamera is the matching
        // release, as startPreview is for stopPreview and prepareParameters is for
        // lockActivityState.
        lockManager.acquire(LockType.USER_CAMERA_LOCK);
    }

    public void stopPreview() {
        lockManager.acquire(LockType.USER_PREVIEW_LOCK);
    }

    public void lockActivityState() {
        lockManager.acquire(LockType.ACTIVITY_STATE_LOCK);
    }

    public void prepareParameters() {
        lockManager.release(LockType.ACTIVITY_STATE_LOCK);
    }

    public void setPreviewTexture(SurfaceTexture previewTexture) {
        if (previewTexture == null) return;
        setDisplayBinder(new SurfaceTextureDisplay(previewTexture));
    }

    public boolean setFocusMode(final String targetMode) {
        synchronized (cameraLock) {
            return operator.setFocusMode(camera, targetMode);
        }
    }

    /**
     * TEXTURE_LOCK is taken before the surface is detached, so the preview is reported not ready
     * before the surface goes. displayBinder is cleared even while the camera is closed, so a
     * later open does not bind the old surface.
     */
    public void unbindDisplay() {
        lockManager.acquire(LockType.TEXTURE_LOCK);
        synchronized (cameraLock) {
            DisplayBinder binder = displayBinder;
            displayBinder = null;

            if (hasCameraOpen())
                if (binder != null)
                    binder.unbind(camera);
        }
    }

    public void forceOpen(boolean active) {
        Logger.warn("Force Open Camera Mode [" + active + "]");
        lockManager.setPaused(active);
    }

    /**
     * The listener is always stored; it is installed on the camera only when the preview is ready,
     * and otherwise startCameraPreview installs it later.
     */
    public void setPreviewListener(PreviewFrameListener receiver) {
        previewListener = receiver;

        if (isPreviewReady()) {
            synchronized (cameraLock) {
                if (isPreviewReady())
                    camera.setPreviewCallback(createPreviewCallback(previewListener));
            }
        }
    }

    public boolean autoFocus() {
        return autoFocus(null);
    }

    /**
     * Without a listener, an AutoFocusHandler holding this controller receives the focus result.
     */
    public boolean autoFocus(final AutoFocusListener listener) {

        AutoFocusListener destination = listener;
        if (destination == null)
            destination = new AutoFocusHandler(CameraController.this);

        synchronized (cameraLock) {
            return operator.autoFocus(camera, destination);
        }
    }

    /**
     * Takes a picture and returns true as soon as the capture is issued. It returns false when the
     * preview is not ready, or when capturing or reading the orientations throws. The facing and
     * orientations are gathered the same way as for the preview callback.
     */
    public boolean setPictureListener(PictureListener receiver) {
        if (!isPreviewReady()) {
            Logger.error("Failed to take a picture :: Camera preview is not started");
            return false;
        }

        try {
            synchronized (cameraLock) {
                if (isPreviewReady()) {
                    CameraFacing facing1 = state.getFacing();
                    final int cameraOrientation = registry.getCameraInfo(facing1).orientation;
                    final int displayOrientation = orientation.getDisplayRotation();
                    pictureCapturer.capture(camera, receiver, facing1, cameraOrientation, displayOrientation);
                    return true;
                } else {
                    Logger.error("Failed to take a picture :: Camera preview is not started");
                }
            }
        } catch (Exception e) {
            Logger.error("Failed to take a picture :: " + e.getMessage());
            return false;
        }
        return false;
    }

    public boolean turnFlashOff() {
        return setFlashMode(FlashMode.OFF);
    }

    /**
     * TORCH or ON both count as already on. TORCH is tried first, and ON only if setting TORCH
     * throws; e.g. a camera that rejects TORCH but accepts ON ends in ON and listeners receive ON.
     */
    public boolean turnFlashOn() {
        if (!hasCameraOpen()) {
            Logger.error("Failed to turn on flash :: Camera is not opened");
            return false;
        }

        FlashMode current = flash.getCurrentMode();
        if (current == FlashMode.TORCH || current == FlashMode.ON) {
            Logger.debug("Flash is already turned on :: mode = " + current);
            return true;
        }

        synchronized (cameraLock) {
            if (hasCameraOpen()) {
                FlashMode mode = flash.getCurrentMode();

                if (mode == FlashMode.TORCH || mode == FlashMode.ON) {
                    Logger.debug("Flash is already turned on :: mode = " + mode);
                    return true;
                }

                try {
                    flash.setMode(camera, FlashMode.TORCH);
                    listeners.notifyFlashChanged(FlashMode.TORCH);
                    return true;
                } catch (Exception e) {
                    Logger.error("Failed to turn on flash :: mode = " + FlashMode.TORCH + ", msg = " + e.getMessage());

                    try {
                        flash.setMode(camera, FlashMode.ON);
                        listeners.notifyFlashChanged(FlashMode.ON);
                        return true;
                    } catch (Exception e2) {
                        Logger.error("Failed to turn on flash :: mode = " + FlashMode.ON + ", msg = " + e2.getMessage());
                        return false;
                    }
                }
            } else {
                Logger.error("Failed to turn on flash :: Camera is not opened");
            }
        }
        return false;
    }

    public void openCamera() {
        lockManager.release(LockType.USER_CAMERA_LOCK);
    }

    public void startPreview() {
        lockManager.release(LockType.USER_PREVIEW_LOCK);
    }

}
