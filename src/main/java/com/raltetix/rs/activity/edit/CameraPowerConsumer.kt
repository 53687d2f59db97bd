/*
 * Switches the camera on or off from a Boolean stream value: true initializes the shared
 * DeviceCameraController instance, false releases it.
 */
package com.raltetix.rs.activity.edit

import com.raltetix.rc.rcvp.core.camera.DeviceCameraController
import io.reactivex.rxjava3.functions.Consumer

internal object CameraPowerConsumer : Consumer<Boolean> {

    override fun accept(data: Boolean) {
        applyCameraPower(
            isOn = data
        )
    }

    private fun applyCameraPower(
        isOn: Boolean
    ) {
        // No previous value is kept, so a repeated true calls initialize again.
        if (isOn) {
            DeviceCameraController.getInstance().initialize()
        } else {
            DeviceCameraController.getInstance().release()
        }
    }
}
