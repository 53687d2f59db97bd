/*
 * Builds an RxJava stream that polls a supplier at a fixed rate.
 */
package com.raltetix.rc.rcvp.core.util;

import java.util.concurrent.TimeUnit;

public class DelayedFetch {

    private static Object fetchUnchecked(ValueSupplier supplier, Long ignored) throws Throwable {
        return supplier.get();
    }

    public static <T> io.reactivex.rxjava3.core.Observable<T> delayedFetch(Long delayMs, TimeUnit unit, ValueSupplier<T> supply) {
        // interval waits delayMs before its first tick, and delayMs must not be null. retry
        // resubscribes after any error, which restarts the interval. distinctUntilChanged drops a
        // value equal to the one before it.
        return io.reactivex.rxjava3.core.Observable.interval(delayMs, unit).map(new LongSupplierAdapter(supply)).retry().distinctUntilChanged();
    }

}
