package com.raltetix.rc.rcvp.core.ui.toast

import io.reactivex.rxjava3.core.s0_2
import java.util.concurrent.TimeUnit

/**
 * Each pair holds a value and its delay in timeUnit, e.g. 300 milliseconds.
 */
inline fun <reified T : Any> s0_2<Pair<T, Long>>.mapWithTimeUnit(timeUnit: TimeUnit) : s0_2<T> {
    return this.P0(
        PairDelayMapper<T, Any>(timeUnit),
        2
    ).v4(T::class.java)
}
