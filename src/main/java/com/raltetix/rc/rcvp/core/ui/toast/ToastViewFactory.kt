package com.raltetix.rc.rcvp.core.ui.toast

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Adapts ToastController.resolveRender to an RxJava Function by binding the held controller as
 * its first argument.
 */
internal class ToastViewFactory(private val repository: ToastController) : Function<Context, Observable<out ToastRender>> {
    fun createViewState(context: Context): Observable<out ToastRender> {
        return repository.resolveRender(context)
    }

    override fun apply(context: Context): Observable<out ToastRender> {
        return createViewState(context)
    }
}
