/*
 * Turns a SocketManager's connection listener into an RxJava stream, mapping the library's states
 * to this package's ConnectionState. Each subscription to socketEvent adds its own listener. It
 * also forwards whatever is pushed into the shared subject through stateEvent, so app code can
 * inject states. Disposing the subscription removes the listener and disposes the subject
 * subscription.
 */
package com.raltetix.rc.rcvp.core.net.socket.callback

import com.raltetix.net.rc45.ConnectionStateListener
import com.raltetix.rc.rcvp.core.net.socket.SocketManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A single subject shared by every socketEvent subscriber. Being a PublishSubject, it does not
 * replay states pushed before a subscription.
 */
private val stateSubject = PublishSubject.create<ConnectionState>()
private val stateObservable: Observer<ConnectionState> = stateSubject
val SocketManager.socketEvent: Observable<ConnectionState>
  get() {
    return Observable.create(ObservableOnSubscribe<ConnectionState> { emitter ->
      val listener = ConnectionStateListener { oldState, newState ->
        when (newState) {
          com.raltetix.net.rc45.ConnectionState.CONNECTING -> emitter.onNext(ConnectionState.CONNECTING)
          // The state before CONNECTED decides the event: from CONNECTING it is CONNECTED, from
          // RECONNECTING it is RECONNECTED, and from any other state nothing is emitted.
          com.raltetix.net.rc45.ConnectionState.CONNECTED -> if (oldState == com.raltetix.net.rc45.ConnectionState.CONNECTING) {
            emitter.onNext(ConnectionState.CONNECTED)
          } else if (oldState == com.raltetix.net.rc45.ConnectionState.RECONNECTING) {
            emitter.onNext(ConnectionState.RECONNECTED)
          }
          com.raltetix.net.rc45.ConnectionState.RECONNECTING -> emitter.onNext(ConnectionState.RECONNECTING)
          com.raltetix.net.rc45.ConnectionState.DISCONNECTING -> {
            // Going from RECONNECTING to DISCONNECTING emits two events, RECONNECT_FAILED and then
            // DISCONNECTING.
            if (oldState == com.raltetix.net.rc45.ConnectionState.RECONNECTING) {
              emitter.onNext(ConnectionState.RECONNECT_FAILED)
            }
            emitter.onNext(ConnectionState.DISCONNECTING)
          }
          com.raltetix.net.rc45.ConnectionState.IDLE -> emitter.onNext(ConnectionState.DISCONNECTED)
          else -> {
          }
        }
      }
      // Completion of the subject is ignored, so the socketEvent stream does not complete through
      // it.
      val disposable: Disposable = stateSubject.subscribe(StateConsumer(emitter), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
      addEventListener(listener)
      emitter.setCancellable { unbind(listener, disposable) }
    })
  }

val stateEvent: Observer<ConnectionState>
  get() {
    return stateObservable
  }

private fun SocketManager.unbind(listener: ConnectionStateListener, disposable: Disposable) {
  removeEventListener(listener)
  disposable.dispose()
}
