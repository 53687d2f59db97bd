package com.raltetix.rs.activity.edit

import com.raltetix.rc.rcvp.core.media.MediaEncoder
import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionState
import function.Consumer

internal object MediaStopConsumer : Consumer<ConnectionState> {

    override fun accept(data: ConnectionState?) {
        onStopMediaRequest(
            state = data as ConnectionState
        )
    }

    private fun onStopMediaRequest(
        state: ConnectionState
    ) {
        MediaEncoder.getInstance().start()
    }
}
