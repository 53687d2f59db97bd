/*
 * Passes each state it accepts to the wrapped emitter's onNext.
 */
package com.raltetix.rc.rcvp.core.net.socket.callback

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer

internal class StateConsumer(private val emitter: ObservableEmitter<ConnectionState>) : Consumer<ConnectionState> {
  fun emitState(state: ConnectionState) {
    emitter.onNext(state)
  }

  override fun accept(t: ConnectionState) {
    emitState(t)
  }
}
