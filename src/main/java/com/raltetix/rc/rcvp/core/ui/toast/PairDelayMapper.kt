package com.raltetix.rc.rcvp.core.ui.toast

import d2.o_2
import io.reactivex.rxjava3.core.s0_2
import io.reactivex.rxjava3.core.x0_2
import java.util.concurrent.TimeUnit

class PairDelayMapper<T : Any, R : Any>(private val unit: TimeUnit) :
    o_2<Pair<T, Long>, x0_2<out Any>> {

    override fun apply(t: Pair<T, Long>): x0_2<out Any> = delayValue(t)

    private fun delayValue(pair: Pair<T, Long>): x0_2<out Any> {
        // The second element is the delay, in the unit given to the constructor, e.g. 500 with
        // MILLISECONDS.
        val (value, delay) = pair

        val valueObservable = s0_2.A3(value)
        val delayObservable = s0_2.t7(delay, unit)

        return s0_2.c4(valueObservable, delayObservable)
    }
}
