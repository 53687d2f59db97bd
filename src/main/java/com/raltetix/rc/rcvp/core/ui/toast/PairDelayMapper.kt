/*
 * Turns a (value, delay) pair into a stream that emits the value at once and a timer tick after
 * the delay. The stream completes only when the delay has passed. Under concatMap, this holds off
 * the next value, and callers filter the ticks out with ofType.
 */
package com.raltetix.rc.rcvp.core.ui.toast

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class PairDelayMapper<T : Any, R : Any>(private val unit: TimeUnit) :
    Function<Pair<T, Long>, ObservableSource<out Any>> {

    override fun apply(t: Pair<T, Long>): ObservableSource<out Any> = delayValue(t)

    private fun delayValue(pair: Pair<T, Long>): ObservableSource<out Any> {
        val (value, delay) = pair

        val valueObservable = Observable.just(value)
        val delayObservable = Observable.timer(delay, unit)

        return Observable.merge(valueObservable, delayObservable)
    }
}
