/*
 * Keeps the active camera back end and its type in step: assigning controller sets type from the
 * controller's class, switchType swaps to the USB or device controller, and releaseAll releases
 * both and clears controller.
 */
package com.raltetix.rc.rcvp.core.camera

object CameraManager {

    var type = CameraType.NONE

    var controller: CameraController? = null
        set(value) {
            type = when (value) {
                is DeviceCameraController -> CameraType.DEVICE_CAMERA
                is UsbCameraController -> CameraType.USB_CAMERA
                else -> CameraType.NONE
            }

            field = value
        }

    fun switchType(type: CameraType) {
        // A NONE request on a non-NONE type still lands on the device controller through the else
        // branch.
        if (this.type == type) return

        controller = when (type) {
            CameraType.USB_CAMERA -> UsbCameraController
            else -> DeviceCameraController.getInstance()
        }
    }

    fun releaseAll() {
        DeviceCameraController.getInstance().release()
        UsbCameraController.release()
        controller = null
    }
}
