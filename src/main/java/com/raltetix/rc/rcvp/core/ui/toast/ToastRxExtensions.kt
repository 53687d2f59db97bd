/*
 * Spaces values out by their paired delays with concatMap and PairDelayMapper, then keeps only the
 * values of type T, which drops the timer ticks.
 */
package com.raltetix.rc.rcvp.core.ui.toast

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

inline fun <reified T : Any> Observable<Pair<T, Long>>.mapWithTimeUnit(timeUnit: TimeUnit) : Observable<T> {
    return this.concatMap(
        PairDelayMapper<T, Any>(timeUnit),
        2
    ).ofType(T::class.java)
}
