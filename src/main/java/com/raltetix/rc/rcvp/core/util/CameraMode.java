package com.raltetix.rc.rcvp.core.util;

/**
 * Indicates how the active camera stream is used.
 *
 * Controller
 * - Back:    mirror vision
 * - Front:   trackpad
 *
 * Smart Glass
 * - Back:    trackpad
 * - Front:   mirror vision
 */
public enum CameraMode {
    /**
     * cameraModeFor never returns NoSmartGlass. cameraId maps it to "0".
     */
    NoEpson,
    NoSmartGlass,
    Trackpad,
    Mirror;
}
