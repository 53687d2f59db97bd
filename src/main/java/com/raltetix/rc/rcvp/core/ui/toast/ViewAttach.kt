package com.raltetix.rc.rcvp.core.ui.toast

import android.view.View
import io.reactivex.rxjava3.core.s0_2
import io.reactivex.rxjava3.core.u0_2

private fun View.subscribeAttach(emitter: u0_2<AttachState>) {
    // Each subscriber gets its own listener, which the lambda below removes from the view again.
    val listener = ViewAttachListener(this, emitter)
    addOnAttachStateChangeListener(listener)
    emitter.d {
        removeOnAttachStateChangeListener(listener)
    }
}

/**
 * Emits the view's bitmap when it is attached and drawn, and a detached state when it is detached.
 */
fun View.attachBitmap(): s0_2<AttachState> {
    return s0_2.v1 { subscribeAttach(it) }
}
