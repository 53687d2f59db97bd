package com.raltetix.rc.rcvp.core.util;

/**
 * Checked exception thrown when camera hardware configuration does not meet expectations.
 *
 * For example: {@link CameraUtils#detectDeviceType}
 */
public class CameraException extends Exception {
    /**
     * Instantiate exception with a message.
     * @param message Error message.
     */
    public CameraException(String message) {
        // Checked, so callers of detectDeviceType must catch it or declare it.
        super(message);
    }
}
