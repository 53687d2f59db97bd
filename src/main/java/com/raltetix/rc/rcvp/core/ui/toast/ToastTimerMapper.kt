/*
 * Turns a render/content pair into the stream returned by ToastController.scheduleRemoval, which
 * receives the render, the content's view and its displayDuration unchanged.
 */
package com.raltetix.rc.rcvp.core.ui.toast

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * render와 contentView가 모두 있을 때만 displayDuration 동안의 타이머를 건다.
 * 그렇지 않으면 빈 Observable을 반환한다.
 */
internal object ToastTimerMapper : Function<Pair<ToastRender?, ToastContent?>, ObservableSource<out Long>> {
    fun mapToTimer(pair: Pair<ToastRender?, ToastContent?>): ObservableSource<out Long> {
        val viewState = pair.first
        val content = pair.second
        val toastView = content?.contentView
        // All three checks let the compiler smart-cast; for example (render, null), or a content
        // whose contentView is null, falls through to the empty branch, so no timer is scheduled.
        return if (viewState != null && content != null && toastView != null) {
            ToastController.scheduleRemoval(
                viewState,
                toastView,
                content.displayDuration,
            )
        } else {
            Observable.empty()
        }
    }

    override fun apply(pair: Pair<ToastRender?, ToastContent?>): ObservableSource<out Long> {
        return mapToTimer(pair)
    }
}
