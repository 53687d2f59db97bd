/*
 * As an RxJava Consumer of a Disposable, hands the wrapped Toast and the view to
 * ToastController.showToast; the Disposable itself is ignored.
 */
package com.raltetix.rc.rcvp.core.ui.toast

import android.view.View
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class ToastHideAction(private val presenter: ToastRender, private val view: View) : Consumer<Disposable> {
    fun removeViewFromHost(disposable: Disposable) {
        // Throws ClassCastException unless the presenter is a ToastRender2.
        ToastController.showToast((presenter as ToastRender2).toast, view)
    }

    override fun accept(disposable: Disposable) {
        removeViewFromHost(disposable)
    }
}
