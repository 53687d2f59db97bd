package com.raltetix.rc.rcvp.core.util;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import camera.CameraFacing;

public class CameraUtils {
    /**
     * Enables or disables the torch for the given camera facing.
     *
     * @param context      Android {@link Context}.
     * @param facing       {@link CameraFacing} code.
     * @param enable       Whether the torch is turned on.
     * @return             Result. Returns false if torch cannot be enabled.
     * @throws CameraException Thrown when camera configuration does not match expectations.
     */
    public static boolean setTorch(Context context, CameraFacing facing, boolean enable)
            throws CameraException {

        // Returns before any camera access, so null input never throws.
        if (context == null || facing == null) {
            return false;
        }

        // May throw CameraException on an Epson device when the camera lookup fails. It is not
        // caught here.
        var type = detectDeviceType(context, facing);
        var mode = cameraModeFor(facing, type);

        // no usable Epson camera mode
        if (mode == CameraMode.NoSmartGlass || mode == CameraMode.NoEpson) {
            return false;
        }

        // torch is only toggled on the smart glass
        if (type == EpsonDeviceType.Controller) {
            // A Controller is never toggled. Only SmartGlass gets past this point.
            return false;
        }

        var manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        var cameraId = cameraId(type, mode);

        // Any failure, such as an unknown id or an inaccessible camera, is reported as false.
        try {
            manager.setTorchMode(cameraId, enable);
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Retrieve the camera id for the given device type and mode.
     *
     * @param activeType Type of currently active device.
     * @param activeMode Currently active mode of the device.
     * @return          Id. Eg:"0"
     * @throws IllegalArgumentException For modes without a camera.
     */
    public static String cameraId(EpsonDeviceType activeType, CameraMode activeMode) {
        // Source: 0 (Back camera), /dev/video3 (Front camera)
        switch (activeMode) {
            // Controller: Mirror is "0", Trackpad is "/dev/video3". Any other type gets the
            // reverse.
            case Mirror:
                return activeType == EpsonDeviceType.Controller ?
                        "0" : "/dev/video3";

            case Trackpad:
                return activeType == EpsonDeviceType.Controller ?
                        "/dev/video3" : "0";

            case NoSmartGlass:
                return "0";

            // NoEpson throws, so check the mode before calling.
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Source: 0 (Back camera), /dev/video3 (Front camera)
     */
    private static String cameraIdFor(CameraFacing facing) {
        // hardcoded values
        if (facing == CameraFacing.BACK) {
            // Every facing other than BACK maps to the front id.
            return "0";
        } else {
            return "/dev/video3";
        }
    }

    /**
     * Return the device type for the given camera index.
     *
     * @param index     Camera stream or view index.
     * @return          Enum code of matching device type.
     */
    public static EpsonDeviceType deviceTypeForIndex(int index) {
        // Off Epson hardware the index is ignored.
        if (!isEpsonDevice()) {
            return EpsonDeviceType.NoEpson;
        }

        // index 0 is the smart glass
        return index == 0 ? EpsonDeviceType.SmartGlass : EpsonDeviceType.Controller;
    }

    /**
     * Returns the picture rotation for the given camera index and facing:
     * 90 for the trackpad on the controller, otherwise 0.
     */
    public static float getTrackpadRotation(int index, CameraFacing facing) {
        var type = CameraUtils.deviceTypeForIndex(index);
        var mode = CameraUtils.cameraModeFor(facing, type);
        // Example: index 1 with FRONT gives Controller and Trackpad, so 90.
        return mode == CameraMode.Trackpad &&
                type == EpsonDeviceType.Controller ? 90 : 0;
    }

    /**
     * Detect the Epson device type from the sensor orientation
     * of the camera for the given facing.
     */
    public static EpsonDeviceType detectDeviceType(Context context, CameraFacing facing) throws CameraException {
        if (!isEpsonDevice()) {
            return EpsonDeviceType.NoEpson;
        }

        var manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        var id = cameraIdFor(facing);
        CameraCharacteristics characteristics;

        // The lookup's cause is dropped. Only the message reaches the caller.
        try {
            characteristics = manager.getCameraCharacteristics(id);
        } catch (Exception e) {
            throw new CameraException("Camera not found.");
        }

        var orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        // Sensor orientation 0 means SmartGlass. Any other angle means Controller.
        return orientation == 0 ?
                EpsonDeviceType.SmartGlass : EpsonDeviceType.Controller;
    }

    /**
     * Retrieves the camera mode that matches the given facing.
     */
    public static CameraMode cameraModeFor(CameraFacing facing, EpsonDeviceType deviceType) {
        // A null deviceType makes the switch throw NullPointerException.
        switch (deviceType) {
            case Controller:
                return facing == CameraFacing.BACK ?
                        CameraMode.Mirror : CameraMode.Trackpad;

            case SmartGlass:
                return facing == CameraFacing.BACK ?
                        CameraMode.Trackpad : CameraMode.Mirror;

            case NoEpson:
            default:
                return CameraMode.NoEpson;
        }
    }

    /**
     * Returns the picture rotation for the current camera stream.
     *
     * @param context      Android {@link Context}.
     * @param facing       {@link CameraFacing} code.
     * @throws CameraException Thrown when camera configuration does not match expectations
     *                          in {@link #detectDeviceType(Context, CameraFacing)}.
     */
    public static float getRotation(Context context, CameraFacing facing) throws CameraException {
        var type = CameraUtils.detectDeviceType(context, facing);
        var mode = CameraUtils.cameraModeFor(facing, type);
        // Example: SmartGlass with FRONT gives Mirror, so 90.
        return mode == CameraMode.Mirror && type == EpsonDeviceType.SmartGlass ?
                90 : 0;
    }

    /**
     * Checks if this device is an Epson device (model EMBT4).
     */
    public static boolean isEpsonDevice() {
        // Exact, case-sensitive match on the model name.
        return Build.MODEL.equals("EMBT4");
    }

    /**
     * On the Epson device both cameras are treated as rear cameras.
     */
    public static boolean isRearCameraDevice() {
        return isEpsonDevice();
    }

    /**
     * On the Epson device streaming stays on for both cameras.
     */
    public static boolean isStreamingAlwaysEnabled() {
        return isEpsonDevice();
    }

    /**
     * On the Epson device the front camera picture is not mirrored.
     */
    public static boolean isFrontMirrorDisabled() {
        return isEpsonDevice();
    }

}
