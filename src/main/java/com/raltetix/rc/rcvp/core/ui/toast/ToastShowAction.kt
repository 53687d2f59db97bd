/*
 * As an RxJava Consumer of a Disposable, adds the view to the presenter's WindowManager with
 * layout parameters from ToastController; the Disposable is unused.
 */
package com.raltetix.rc.rcvp.core.ui.toast

import android.view.View
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class ToastShowAction(private val presenter: ToastRender, private val view: View) : Consumer<Disposable> {
    fun addViewToHost(disposable: Disposable) {
        // Requires an OverlayRender; any other ToastRender throws ClassCastException.
        val manager = (presenter as OverlayRender).windowManager
        manager.addView(view, ToastController.createLayoutParams())
    }

    override fun accept(disposable: Disposable) {
        addViewToHost(disposable)
    }
}
