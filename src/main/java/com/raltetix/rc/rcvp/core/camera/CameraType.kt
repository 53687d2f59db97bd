/*
 * Names the camera back end in use, NONE when no controller is set.
 */
package com.raltetix.rc.rcvp.core.camera

enum class CameraType {
    DEVICE_CAMERA, USB_CAMERA, NONE
}
