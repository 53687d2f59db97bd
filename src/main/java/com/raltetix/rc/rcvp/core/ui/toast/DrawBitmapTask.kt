package com.raltetix.rc.rcvp.core.ui.toast

import android.view.View
import androidx.core.view.drawToBitmap
import io.reactivex.rxjava3.core.u0_2

/**
 * Captures the attached view as a bitmap.
 */
class DrawBitmapTask(
    private val attachedView: View,
    private val emitter: u0_2<AttachState>,
    private val view: View
) : Runnable {

    override fun run() {
        // drawToBitmap throws if the view is not laid out, so this runs at pre-draw.
        val bitmap = view.drawToBitmap()
        emitter.onNext(AttachedBitmap(bitmap))
    }
}
