/*
 * Decides flash-icon visibility (isVisibleFlashIcon). Flag and mode checks run first, and the
 * CameraManager controller is examined only when all of them pass. There, a DeviceCameraController
 * shows the icon, and a UsbCameraController or any other controller hides it.
 */
package com.raltetix.rs.data.preview

import android.view.View
import androidx.lifecycle.MediatorLiveData
import com.raltetix.rc.rcvp.core.camera.DeviceCameraController
import com.raltetix.rc.rcvp.core.camera.CameraManager
import com.raltetix.rc.rcvp.core.camera.UsbCameraController
import appstate.AppState

internal class ModeVisibilityObserver(private val output: MediatorLiveData<Int>) : (PreviewData) -> Unit {
    override fun invoke(data: PreviewData) {
        output.value =
            when {
                !AppState.rcpCamFlashFunction -> View.INVISIBLE
                data.mode == PreviewModeLoading -> View.INVISIBLE
                data.mode == PreviewModeIdle -> View.INVISIBLE
                // After the Loading and Idle arms, this rejects only Error; Single, Multi and
                // Active fall through to the controller check.
                !data.mode.isPreviewable() && data.mode != PreviewModeActive -> View.INVISIBLE

                else -> CameraManager.controller.let { controller ->
                    when (controller) {
                        is DeviceCameraController -> View.VISIBLE
                        is UsbCameraController -> View.INVISIBLE
                        else -> View.INVISIBLE
                    }
                }
            }
    }
}
