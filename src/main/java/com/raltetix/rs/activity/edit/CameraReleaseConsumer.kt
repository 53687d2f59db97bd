/*
 * Releases the shared DeviceCameraController on every ConnectionState emission. The state value is
 * passed along but never read.
 */
package com.raltetix.rs.activity.edit

import com.raltetix.rc.rcvp.core.camera.DeviceCameraController
import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionState
import io.reactivex.rxjava3.functions.Consumer

internal object CameraReleaseConsumer : Consumer<ConnectionState> {

    override fun accept(data: ConnectionState) {
        onReleaseCameraRequest(
            state = data
        )
    }

    private fun onReleaseCameraRequest(
        state: ConnectionState
    ) {
        // Any state, repeated or not, leads to another release call, so any filtering by state has
        // to happen before this consumer.
        DeviceCameraController.getInstance().release()
    }
}
