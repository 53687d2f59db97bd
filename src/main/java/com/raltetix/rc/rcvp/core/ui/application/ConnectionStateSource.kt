/*
 * Builds a stream of socket connection states that starts with the steps leading up to the current
 * state. Each call relays socket events into a new BehaviorSubject. The subject's first value is
 * expanded by ConnectionStateMapper, and then the subject itself is concatenated, so it replays
 * that value and carries on live.
 */
package com.raltetix.rc.rcvp.core.ui.application

import com.raltetix.rc.rcvp.core.net.socket.SocketManager
import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionState
import com.raltetix.rc.rcvp.core.net.socket.callback.socketEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Emits socket connection states, first replaying the states that lead up to the current one.
 */
public object ConnectionStateSource {

    @JvmStatic
    fun observeConnectionStates(): Observable<ConnectionState> {
        val subject: BehaviorSubject<ConnectionState> = BehaviorSubject.create()
        val manager = SocketManager.getInstance()
        val callbacks = manager.socketEvent
        // The relay subscribes here, at call time, so a state that arrives before anyone
        // subscribes to the result is held as the subject's latest value.
        callbacks.subscribe(
            ConnectionStateRelay(subject),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )
        val mapped = subject
            .take(1)
            .concatMap(ConnectionStateMapper)
        // For example, with DISCONNECTING current, a subscriber sees CONNECTING, CONNECTED,
        // DISCONNECTING, and then later states.
        return Observable.concat(mapped, subject)
    }
}
