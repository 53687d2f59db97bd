package com.raltetix.rc.rcvp.core.ui.toast

import android.view.View
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

private fun View.subscribeAttach(emitter: ObservableEmitter<AttachState>) {
    // Each subscriber gets its own listener, which the lambda below removes from the view again.
    val listener = ViewAttachListener(this, emitter)
    addOnAttachStateChangeListener(listener)
    emitter.setCancellable {
        removeOnAttachStateChangeListener(listener)
    }
}

/**
 * Emits the view's bitmap when it is attached and drawn, and a detached state when it is detached.
 */
fun View.attachBitmap(): Observable<AttachState> {
    return Observable.create { subscribeAttach(it) }
}
