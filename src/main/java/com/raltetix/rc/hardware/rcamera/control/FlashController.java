/*
 * Tracks which flash modes the current camera supports and which one is set, changing the mode
 * through camera parameters. setSupportedModes starts a session with the mode taken as OFF, reset
 * ends it, and a null currentMode marks the uninitialized state that setMode refuses.
 */
package com.raltetix.rc.hardware.rcamera.control;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

import camera.FlashMode;

class FlashController {
    private final List<FlashMode> supportedModes = new ArrayList<FlashMode>();
    private FlashMode currentMode = null;

    FlashController() {
    }

    /**
     * Keeps only off, on, auto and torch, in that order; for example off, torch, red-eye gives
     * [OFF, TORCH].
     */
    private ArrayList<FlashMode> toFlashModes(List<String> supportedModeStrs) {
        ArrayList<FlashMode> modes = new ArrayList<FlashMode>();
        if (supportedModeStrs.contains(Camera.Parameters.FLASH_MODE_OFF)) {
            modes.add(FlashMode.OFF);
        }
        if (supportedModeStrs.contains(Camera.Parameters.FLASH_MODE_ON)) {
            modes.add(FlashMode.ON);
        }
        if (supportedModeStrs.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
            modes.add(FlashMode.AUTO);
        }
        if (supportedModeStrs.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            modes.add(FlashMode.TORCH);
        }

        return modes;
    }

    /**
     * Refuses when uninitialized or with no modes, when unsupported, or when already current;
     * currentMode changes only after setParameters returns, so a camera failure leaves it as it
     * was.
     */
    void setMode(Camera camera, FlashMode newMode) throws Exception {
        if (!isAvailable()) {
            throw new Exception("Cannot control flash :: isInitialized =" + isInitialized());
        } else if (!isSupported(newMode)) {
            throw new Exception(newMode + " is not supported mode");
        } else if (currentMode == newMode) {
            throw new Exception("Current flash mode is already " + newMode);
        }

        Camera.Parameters p = camera.getParameters();
        p.setFlashMode(newMode.value);
        camera.setParameters(p);

        currentMode = newMode;
    }

    boolean isAvailable() {
        return isInitialized() && supportedModes.isEmpty() == false;
    }

    FlashMode getCurrentMode() {
        return currentMode;
    }

    void setSupportedModes(List<String> modeStrs) {
        supportedModes.clear();
        supportedModes.addAll(toFlashModes(modeStrs));
        // Records OFF without writing anything to the camera.
        currentMode = FlashMode.OFF;
    }

    boolean isOffOrUnsupported() {
        return hasControllableModes() == false || currentMode == FlashMode.OFF;
    }

    boolean isInitialized() {
        return currentMode != null;
    }

    /**
     * A list holding only OFF counts as none: with just off supported, isAvailable is true but
     * this is false, so isOffOrUnsupported is true.
     */
    boolean hasControllableModes() {
        if (supportedModes.isEmpty()) {
            return false;
        } else if (supportedModes.size() == 1 && supportedModes.get(0) == FlashMode.OFF) {
            return false;
        } else {
            return true;
        }
    }

    boolean isSupported(FlashMode mode) {
        return supportedModes.contains(mode);
    }

    void reset() {
        supportedModes.clear();
        currentMode = null;
    }
}
