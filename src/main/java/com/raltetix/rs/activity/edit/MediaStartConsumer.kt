/*
 * Starts the shared MediaEncoder instance on every ConnectionState emission. The state value is
 * passed along but never read.
 */
package com.raltetix.rs.activity.edit

import com.raltetix.rc.rcvp.core.media.MediaEncoder
import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionState
import io.reactivex.rxjava3.functions.Consumer

internal object MediaStartConsumer : Consumer<ConnectionState> {

    override fun accept(data: ConnectionState) {
        onStartMediaRequest(
            state = data
        )
    }

    private fun onStartMediaRequest(
        state: ConnectionState
    ) {
        // Repeated emissions each call start again, and nothing here checks whether encoding is
        // already running.
        MediaEncoder.instance.start()
    }
}
