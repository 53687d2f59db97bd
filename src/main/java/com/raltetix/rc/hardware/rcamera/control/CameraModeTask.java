/*
 * Worker thread that drives the camera toward the current request, which setRequest may replace
 * while it runs. Each pass of run either opens the requested facing, with up to three attempts, or
 * releases the camera, then passes the outcome to applyRequest; the thread ends only when
 * applyRequest returns true. Subclasses supply the device work through the abstract hooks.
 */
package com.raltetix.rc.hardware.rcamera.control;

import camera.CameraFacing;
import camera.CameraRequest;
import logging.Logger;

abstract class CameraModeTask extends Thread {
    private static final int MAX_RETRIES = 3;
    /**
     * A full failure sleeps 3 × 500 ms = 1.5 s in all, since the delay follows every failed
     * attempt, the last one included.
     */
    private static final long RETRY_DELAY_MS = 500L;

    private volatile CameraRequest request;

    CameraModeTask(CameraRequest request) {
        this.request = request;
    }

    /**
     * Returns the request when its open succeeded; otherwise, for CAMERA_RELEASED or any
     * exception, including an interrupt during the retry sleep, it releases the camera and returns
     * CAMERA_RELEASED.
     */
    private CameraRequest tryOpen(CameraRequest request) {
        if (request != CameraRequest.CAMERA_RELEASED) {
            try {
                openWithRetry(request.getFacing());
                return request;
            } catch (Exception e) {
                Logger.error("Failed to try open camera :: " + e.getMessage());
            }
        }
        releaseCamera();

        return CameraRequest.CAMERA_RELEASED;
    }

    private void openWithRetry(CameraFacing facing) throws Exception {
        if (!isSupported(facing)) {
            open(facing);
            throw new RuntimeException("Cannot find a camera [facing = " + facing + "]");
        }

        releaseCamera();

        int count = 1;
        while (count <= MAX_RETRIES) {
            // A changed facing aborts the retries; tryOpen then releases the camera, and run reads
            // the new request on its next pass.
            if (facing != getRequest().getFacing()) {
                throw new Exception("Request is changed [try = " + facing + ", new = " + getRequest() + "]");
            }

            try { openCamera(facing); return; } catch (Exception e) {
                Logger.error("Failed to open camera [facing = " + facing + ", count = " + count + ", msg = " + e.getMessage() + "]");
                Logger.logException(e);
            }

            releaseCamera();
            Thread.sleep(RETRY_DELAY_MS);
            ++count;
        }

        notifyFacing(facing);
        throw new RuntimeException("Failed to retry");
    }

    abstract boolean isSupported(CameraFacing facing);

    abstract void open(CameraFacing facing);

    abstract void notifyFacing(CameraFacing facing);

    abstract boolean applyRequest(CameraRequest request);

    abstract void openCamera(CameraFacing facing) throws Exception;

    abstract void releaseCamera();

    void setRequest(CameraRequest request) {
        this.request = request;
    }

    CameraRequest getRequest() {
        return request;
    }

    @Override
    public void run() {
        CameraRequest opening;
        for (; ; ) {
            opening = tryOpen(getRequest());
            if (applyRequest(opening)) {
                return;
            }
        }
    }

}
