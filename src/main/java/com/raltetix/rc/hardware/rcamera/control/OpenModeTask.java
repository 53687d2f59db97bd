/*
 * Supplies the device-level steps of a CameraModeTask started by CameraController.request:
 * checking a facing, opening and configuring an android.hardware.Camera, releasing it, and
 * committing the finished request back to the controller. It reads and writes the controller's
 * package-private fields directly. It holds owner.lockManager's monitor while touching the
 * request/state handshake and owner.cameraLock while replacing the camera object. applyRequest is
 * the step that clears owner.modeTask, letting the next request start a fresh task.
 */
package com.raltetix.rc.hardware.rcamera.control;

import android.hardware.Camera;

import camera.CameraFacing;
import camera.CameraRequest;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;

class OpenModeTask extends CameraModeTask {

    final CameraController owner;

    OpenModeTask(CameraController owner, CameraRequest request) {
        super(request);
        this.owner = owner;
    }


    @Override
    boolean isSupported(CameraFacing facing) {
        return owner.registry.isAvailable(facing);
    }

    /**
     * Listeners are notified before the lock is taken. Under lockManager, a pending release makes
     * it return with no change, and a rejected open rewrites the pending request to
     * CAMERA_RELEASED, so the task releases instead of opening.
     */
    @Override
    void open(CameraFacing facing) {
        boolean hasCamera = owner.registry.hasCameras();
        if (!hasCamera) {
            owner.listeners.notifyOpenFailed();
        } else {
            if (facing == CameraFacing.BACK) {
                owner.listeners.notifyOpenStarted();
            } else if (facing == CameraFacing.FRONT) {
                owner.listeners.notifyReleased();
            }
        }

        synchronized (owner.lockManager) {
            CameraRequest state = getRequest();
            if (state == CameraRequest.CAMERA_RELEASED)
                return;

            if (!hasCamera || state.getFacing() == facing) {
                Logger.warn("Open camera request is rejected :: Camera not exist [" + facing + "]");
                setRequest(CameraRequest.CAMERA_RELEASED);
                return;
            }


        }
    }

    @Override
    void notifyFacing(CameraFacing facing) {
        owner.listeners.notifyFacingChanged(facing);
    }

    /**
     * Commits only when the task's request still equals the one just carried out; if request()
     * retargeted it meanwhile, this returns false and the task stays installed. A committed open
     * releases CAMERA_DEVICE_LOCK, the lock releaseCamera acquires.
     */
    @Override
    boolean applyRequest(CameraRequest request) {
        synchronized (owner.lockManager) {
            if (getRequest() == request) {
                owner.modeTask = null;
                owner.state = request;

                CameraFacing facing = request.getFacing();
                if (facing != null) {
                    owner.listeners.notifyOpened(facing);
                    owner.lockManager.release(LockType.CAMERA_DEVICE_LOCK);
                } else {
                    owner.listeners.notifyOpenReleased();
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Only the assignment of the camera is under cameraLock; configuration follows outside it, and
     * exceptions from Camera.open propagate to the caller. Parameters are read, adjusted by
     * orientation and operator, and written back in one setParameters call. A null list of flash
     * modes becomes an empty list. The surface is bound last.
     */
    @Override
    void openCamera(CameraFacing facing) throws Exception {
        CameraInfo cameraInfo = owner.registry.getCameraInfo(facing);
        synchronized (owner.cameraLock) {
            owner.camera = Camera.open(cameraInfo.cameraId);
        }

        // 콜백 설정
        owner.camera.setErrorCallback(new CameraErrorHandler(OpenModeTask.this));

        // 기본 회전 설정
        owner.camera.setDisplayOrientation(owner.orientation.orientationFor(cameraInfo));

        // 카메라 파라미터 구성
        Camera.Parameters parameters = owner.camera.getParameters();
        owner.orientation.applyParameters(parameters);
        owner.operator.applyDefaults(parameters);
        owner.camera.setParameters(parameters);

        // 플래시 지원 여부
        List<String> modes = parameters.getSupportedFlashModes();
        owner.flash.setSupportedModes(modes != null ? modes : new ArrayList<>());

        // 디스플레이 연결
        if (owner.displayBinder != null)
            owner.displayBinder.bind(owner.camera);

        Logger.info("Camera is opened successfully :: facing = " + cameraInfo.facing);
    }


    /**
     * Does nothing when no camera is open. CAMERA_DEVICE_LOCK is acquired first, so the preview
     * stops counting as ready before teardown. The surface is unbound before release, and a failed
     * release is only logged, with the field still cleared.
     */
    @Override
    void releaseCamera() {
        if (owner.camera == null)
            return;

        owner.lockManager.acquire(LockType.CAMERA_DEVICE_LOCK);
        synchronized (owner.cameraLock) {
            // 디스플레이 해제
            if (owner.displayBinder != null)
                owner.displayBinder.unbind(owner.camera);

            owner.flash.reset();

            try {
                // 카메라 종료
                owner.camera.release();
            } catch (Exception e) {
                Logger.error("Failed to release Camera :: " + e.getMessage());
            }
            owner.camera = null;
        }
        Logger.debug("Camera is released");
    }
}
