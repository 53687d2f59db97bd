/*
 * The tick value is ignored: every tick, whatever its number, becomes a one-item stream holding
 * the HiddenContentState object, so each timer emission yields exactly that single state.
 */
package com.raltetix.rc.rcvp.core.ui.toast

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Timer tick을 HiddenContentState로 변환한다.
 */
internal object ToastTickMapper : Function<Long, ObservableSource<out HiddenContentState>> {
    fun tickToMessage(tick: Long): ObservableSource<out HiddenContentState> {
        return Observable.just(HiddenContentState)
    }

    override fun apply(tick: Long): ObservableSource<out HiddenContentState> {
        return tickToMessage(tick)
    }
}
