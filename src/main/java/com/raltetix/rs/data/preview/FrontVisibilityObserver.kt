/*
 * Decides whether the front-camera icon (isVisibleFrontCameraIcon) is shown. The when arms are
 * tried in order: the AppState flag first, then the Loading and Idle modes, and only after those
 * is the CameraManager controller looked at. Only a DeviceCameraController that supports front
 * facing can give VISIBLE.
 */
package com.raltetix.rs.data.preview

import android.view.View
import androidx.lifecycle.MediatorLiveData
import camera.CameraFacing
import com.raltetix.rc.rcvp.core.camera.DeviceCameraController
import com.raltetix.rc.rcvp.core.camera.CameraManager
import com.raltetix.rc.rcvp.core.camera.UsbCameraController
import appstate.AppState

internal class FrontVisibilityObserver(private val output: MediatorLiveData<Int>) :
        (PreviewData) -> Unit {
    override fun invoke(data: PreviewData) {
        output.value =
                when {
                    // When rcpFuncCamPos is off the control is always hidden, whatever the mode
                    // or camera.
                    !AppState.rcpFuncCamPos -> View.INVISIBLE
                    data.mode == PreviewModeLoading -> View.INVISIBLE
                    data.mode == PreviewModeIdle -> View.INVISIBLE

                    else -> CameraManager.controller.let { controller ->
                        when (controller) {
                            is DeviceCameraController -> {
                                when {
                                    // Reached only for Error, Single, Multi and Active; the mode
                                    // test passes Single, Multi and Active and rejects Error.
                                    // Example: Multi on a controller that supports front facing
                                    // gives VISIBLE, while Error with the same controller gives
                                    // INVISIBLE.
                                    controller.isFacingSupported(CameraFacing.FRONT) &&
                                            (data.mode.isPreviewable() ||
                                                    data.mode == PreviewModeActive) -> View.VISIBLE
                                    else -> View.INVISIBLE
                                }
                            }
                            is UsbCameraController -> View.INVISIBLE
                            else -> View.INVISIBLE
                        }
                    }
                }
    }
}
