/*
 * Wraps a receiver as a one-argument function that passes a Boolean to setEnabled on it. It
 * carries the reflective metadata of a DrawingOverlayView::setEnabled function reference.
 */
package com.raltetix.rs.activity.edit

import com.raltetix.rc.rcvp.core.ui.view.DrawingOverlayView
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OverlayEnabledFunction(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    DrawingOverlayView::class.java,
    "setEnabled",
    "setEnabled(Z)V",
    0
), Function1<Boolean, Any?> {

    override fun invoke(p1: Boolean) {
        setOverlayEnabled(
            isEnable = p1
        )
    }

    /**
     * The receiver is cast on every call, so a receiver of another type fails only when invoked,
     * with ClassCastException.
     */
    private fun setOverlayEnabled(
        isEnable: Boolean
    ) {
        (receiver as DrawingOverlayView).setEnabled(isEnable)
    }
}
