package com.raltetix.rc.rcvp.core.ui.toast

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Adapts pairRenderWithContent to a BiFunction; the pair is whatever that call builds, with
 * nothing added here.
 */
internal class ToastStatePairer(private val repository: ToastController) : BiFunction<ToastRender, ToastContentState, Pair<ToastRender?, ToastContent?>> {
    fun combineToastState(viewState: ToastRender, content: ToastContentState): Pair<ToastRender?, ToastContent?> {
        return repository.pairRenderWithContent(viewState, content)
    }

    override fun apply(viewState: ToastRender, content: ToastContentState): Pair<ToastRender?, ToastContent?> {
        return combineToastState(viewState, content)
    }
}
