/*
 * Runs before a draw, renders the view into a new bitmap, and passes it to the emitter as an
 * AttachedBitmap.
 */
package com.raltetix.rc.rcvp.core.ui.toast

import android.view.View
import androidx.core.view.drawToBitmap
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Captures the attached view as a bitmap.
 */
class DrawBitmapTask(
    private val attachedView: View,
    private val emitter: ObservableEmitter<AttachState>,
    private val view: View
) : Runnable {

    override fun run() {
        // drawToBitmap needs a laid-out view, and the pre-draw listener that runs this task comes
        // after layout.
        val bitmap = view.drawToBitmap()
        emitter.onNext(AttachedBitmap(bitmap))
    }
}
