/*
 * Computes whether the flash icon is enabled (PreviewState's isEnableFlashIcon), writing a Boolean
 * to output on each PreviewData. The result is true only in Single or Active mode, and only when
 * the camera is a back-facing DeviceCameraController or the device counts as a rear-camera device.
 */
package com.raltetix.rs.data.preview

import androidx.lifecycle.MediatorLiveData
import camera.CameraFacing
import com.raltetix.rc.rcvp.core.camera.DeviceCameraController
import com.raltetix.rc.rcvp.core.camera.CameraManager
import com.raltetix.rc.rcvp.core.util.CameraUtils

internal class CameraPreviewFlagObserver(private val output: MediatorLiveData<Boolean>) :
        (PreviewData) -> Unit {
    override fun invoke(data: PreviewData) {
        // && binds before ||, so a rear-camera device passes even when the controller is null or
        // is not a back-facing DeviceCameraController.
        output.value =
                CameraManager.controller.let { controller ->
                    if (controller is DeviceCameraController && controller.getFacing() == CameraFacing.BACK ||
                                    CameraUtils.isRearCameraDevice()
                    ) {
                        val mode = data.mode
                        // Example: a front-facing DeviceCameraController on a device that is not
                        // rear-camera gives false even in Single; Idle, Loading, Error and Multi
                        // give false on any camera.
                        mode == PreviewModeSingle || mode == PreviewModeActive
                    } else {
                        false
                    }
                }
    }
}
