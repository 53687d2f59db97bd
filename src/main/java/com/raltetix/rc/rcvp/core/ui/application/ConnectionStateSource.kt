package com.raltetix.rc.rcvp.core.ui.application

import com.raltetix.rc.rcvp.core.net.socket.SocketManager
import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionState
import com.raltetix.rc.rcvp.core.net.socket.callback.SocketCallbacks
import io.reactivex.rxjava3.core.s0_2
import io.reactivex.rxjava3.internal.functions.m0_2
import io.reactivex.rxjava3.subjects.d_2

/**
 * Emits socket connection states, first replaying the states that lead up to the current one.
 */
public object ConnectionStateSource {

    @JvmStatic
    fun observeConnectionStates(): s0_2<ConnectionState> {
        // Each call creates its own subject and registers its own callbacks with the socket
        // manager.
        val subject: d_2<ConnectionState> = d_2.P8()
        val manager = SocketManager.getInstance()
        val callbacks = SocketCallbacks.observeState(manager)
        callbacks.g6(
            ConnectionStateRelay(subject),
            m0_2.f,
            m0_2.c
        )
        // The lead-up states and the live states both come from this one subject, fed by the
        // relay.
        val mapped = subject
            .A6(1)
            .r2(ConnectionStateMapper)
        return s0_2.t0(mapped, subject)
    }
}
