/*
 * Callbacks fired when camera or preview lock counts cross zero.
 */
package com.raltetix.rc.hardware.rcamera.control;

interface LockStateListener {
    void onCameraOpenUnlocked();
    void onCameraOpenLocked();
    void onCameraPreviewLocked();
    void onCameraPreviewUnlocked();
}
