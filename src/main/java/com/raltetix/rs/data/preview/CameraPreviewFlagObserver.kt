package com.raltetix.rs.data.preview

import androidx.lifecycle.MediatorLiveData
import camera.CameraFacing
import com.raltetix.rc.rcvp.core.camera.CameraController2
import com.raltetix.rc.rcvp.core.camera.CameraManager2
import com.raltetix.rc.rcvp.core.util.CameraUtils

internal class CameraPreviewFlagObserver(private val output: MediatorLiveData<Boolean>) :
        (PreviewData) -> Unit {
    override fun invoke(data: PreviewData) {
        // && binds before ||, so a rear-camera device passes even when the controller is null or
        // is not a back-facing CameraController2.
        output.value =
                CameraManager2.controller.let { controller ->
                    if (controller is CameraController2 && controller.getFacing() == CameraFacing.BACK ||
                                    CameraUtils.isRearCameraDevice()
                    ) {
                        // Multi gives false here, even though it counts as previewable.
                        val mode = data.mode
                        mode == PreviewModeSingle || mode == PreviewModeActive
                    } else {
                        false
                    }
                }
    }
}
