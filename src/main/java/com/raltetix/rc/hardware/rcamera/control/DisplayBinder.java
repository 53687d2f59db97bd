package com.raltetix.rc.hardware.rcamera.control;

import android.hardware.Camera;

/**
 * Attaches or detaches the preview display for a given camera.
 */
interface DisplayBinder {
    void bindDisplay(Camera camera);
    void unbindDisplay(Camera camera);
}
