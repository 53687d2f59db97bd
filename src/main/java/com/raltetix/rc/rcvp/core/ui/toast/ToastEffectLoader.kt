package com.raltetix.rc.rcvp.core.ui.toast

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Adapts ToastController.contentStates to an RxJava Function by binding the held controller as
 * its first argument.
 */
internal class ToastEffectLoader(private val repository: ToastController) : Function<ToastContent, Observable<ToastContentState>> {
    fun loadEffects(content: ToastContent): Observable<ToastContentState> {
        return repository.contentStates(content)
    }

    override fun apply(content: ToastContent): Observable<ToastContentState> {
        return loadEffects(content)
    }
}
