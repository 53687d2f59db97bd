/*
 * Initializes the shared DeviceCameraController on every ConnectionState emission. The state value
 * is passed along but never read.
 */
package com.raltetix.rs.activity.edit

import com.raltetix.rc.rcvp.core.camera.DeviceCameraController
import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionState
import io.reactivex.rxjava3.functions.Consumer

internal object CameraStartConsumer : Consumer<ConnectionState> {

    override fun accept(data: ConnectionState) {
        onStartCameraRequest(
            state = data
        )
    }

    private fun onStartCameraRequest(
        state: ConnectionState
    ) {
        // Every emission calls initialize again, and nothing here checks whether the camera is
        // already running.
        DeviceCameraController.getInstance().initialize()
    }
}
