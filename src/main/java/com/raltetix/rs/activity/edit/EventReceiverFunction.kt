/*
 * Wraps a receiver as a zero-argument function that calls subscribeEvents on it. It carries the
 * reflective metadata of a PreviewViewModel::subscribeEvents function reference.
 */
package com.raltetix.rs.activity.edit

import com.raltetix.rc.rcvp.impl.ui.viewmodel.PreviewViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EventReceiverFunction(
    receiver: Any?
) : FunctionReferenceImpl(
    0,
    receiver,
    PreviewViewModel::class.java,
    "subscribeEvents",
    "subscribeEvents()V",
    0
), Function0<Any?> {

    override fun invoke() {
        invokeEventReceiver()
    }

    /**
     * The receiver is cast on every call, so a receiver that is not a PreviewViewModel fails here
     * with ClassCastException.
     */
    private fun invokeEventReceiver() {
        (receiver as PreviewViewModel).subscribeEvents()
    }
}
