/*
 * Pushes each received connection state into the shared BehaviorSubject.
 */
package com.raltetix.rc.rcvp.core.ui.application

import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionState
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Relays emitted [ConnectionState] values to the state subject.
 */
internal class ConnectionStateRelay(private val subject: BehaviorSubject<ConnectionState>) :
    Consumer<ConnectionState> {

    override fun accept(state: ConnectionState) {
        // The BehaviorSubject keeps this as its latest value, so a later subscriber receives it
        // first.
        subject.onNext(state)
    }
}
