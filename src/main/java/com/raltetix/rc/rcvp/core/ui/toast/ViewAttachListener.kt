/*
 * On each attach, schedules a one-shot pre-draw capture of the view into a bitmap; on each detach,
 * emits DetachedState.
 */
package com.raltetix.rc.rcvp.core.ui.toast

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Forwards attach and detach callbacks.
 */
class ViewAttachListener internal constructor(
    private val view: View,
    private val emitter: ObservableEmitter<AttachState>
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // OneShotPreDrawListener removes itself after the first pre-draw, so each attach yields
        // one bitmap.
        OneShotPreDrawListener.add(view, DrawBitmapTask(view, emitter, view))
    }

    override fun onViewDetachedFromWindow(v: View) {
        emitter.onNext(DetachedState)
    }
}
