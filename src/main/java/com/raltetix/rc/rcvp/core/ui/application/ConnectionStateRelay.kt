package com.raltetix.rc.rcvp.core.ui.application

import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionState
import d2.g_2
import io.reactivex.rxjava3.subjects.d_2

/**
 * Relays emitted [ConnectionState] values to the state subject.
 */
internal class ConnectionStateRelay(private val subject: d_2<ConnectionState>) :
    g_2<ConnectionState> {

    /**
     * Forwards each state unchanged, with no filtering or deduplication.
     */
    override fun accept(state: ConnectionState) {
        subject.onNext(state)
    }
}
