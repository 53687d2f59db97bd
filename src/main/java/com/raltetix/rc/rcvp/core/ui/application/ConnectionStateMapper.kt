/*
 * Expands the first observed connection state into the states that come before it, so a late
 * subscriber still sees the full progression. CONNECTED yields CONNECTING; DISCONNECTING yields
 * CONNECTING, then CONNECTED. Any other state, including null, yields an empty stream.
 */
package com.raltetix.rc.rcvp.core.ui.application

import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the first connection state to the states that lead up to it.
 */
internal object ConnectionStateMapper :
    Function<ConnectionState, ObservableSource<out ConnectionState>> {

    /**
     * The input state itself is not emitted here; ConnectionStateSource emits it afterwards from
     * its subject.
     */
    override fun apply(state: ConnectionState): ObservableSource<out ConnectionState> = mapStateToSequence(state)

    @Suppress("UNCHECKED_CAST")
    private fun mapStateToSequence(state: ConnectionState?): ObservableSource<out ConnectionState> {
        val mapped: ObservableSource<out ConnectionState> = when (state) {
            ConnectionState.CONNECTED -> Observable.just(ConnectionState.CONNECTING)
            ConnectionState.DISCONNECTING -> {
                Observable.just(
                    ConnectionState.CONNECTING,
                    ConnectionState.CONNECTED
                )
            }

            else -> Observable.empty<ConnectionState>()
        }
        return mapped
    }
}
