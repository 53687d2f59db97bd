package com.raltetix.rc.rcvp.core.ui.application

import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionState
import d2.o_2
import io.reactivex.rxjava3.core.s0_2
import io.reactivex.rxjava3.core.x0_2
import io.reactivex.rxjava3.internal.operators.observable.h3

/**
 * Maps the first connection state to the states that lead up to it.
 */
internal object ConnectionStateMapper :
    o_2<ConnectionState?, x0_2<out ConnectionState>> {

    override fun apply(state: ConnectionState?): x0_2<out ConnectionState> = mapStateToSequence(state)

    /**
     * Needed for the cast in the fallback branch, which covers every other state and null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun mapStateToSequence(state: ConnectionState?): x0_2<out ConnectionState> {
        // CONNECTED is preceded by CONNECTING, and DISCONNECTING by CONNECTING then CONNECTED, in
        // that order.
        val mapped: x0_2<out ConnectionState> = when (state) {
            ConnectionState.CONNECTED -> s0_2.A3(ConnectionState.CONNECTING)
            ConnectionState.DISCONNECTING -> {
                s0_2.B3(
                    ConnectionState.CONNECTING,
                    ConnectionState.CONNECTED
                )
            }

            else -> io.reactivex.rxjava3.plugins.a_2.T(h3.c as s0_2<ConnectionState>)
        }
        return mapped
    }
}
