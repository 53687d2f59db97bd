/*
 * Stops the shared MediaEncoder instance on every ConnectionState emission. The state value is
 * passed along but never read.
 */
package com.raltetix.rs.activity.edit

import com.raltetix.rc.rcvp.core.media.MediaEncoder
import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionState
import io.reactivex.rxjava3.functions.Consumer

internal object MediaStopConsumer : Consumer<ConnectionState> {

    override fun accept(data: ConnectionState) {
        onStopMediaRequest(
            state = data
        )
    }

    private fun onStopMediaRequest(
        state: ConnectionState
    ) {
        // Repeated emissions each call stop again, and nothing here checks whether encoding has
        // already stopped.
        MediaEncoder.instance.stop()
    }
}
