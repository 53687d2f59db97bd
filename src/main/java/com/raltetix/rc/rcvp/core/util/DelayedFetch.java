package com.raltetix.rc.rcvp.core.util;

import java.util.concurrent.TimeUnit;

public class DelayedFetch {

    /**
     * The Long argument is never read; only the supplier's value is returned.
     */
    private static Object fetchUnchecked(ValueSupplier supplier, Long ignored) throws Throwable {
        return supplier.get();
    }

    public static <T> io.reactivex.rxjava3.core.s0_2<T> delayedFetch(Long delayMs, TimeUnit unit, ValueSupplier<T> supply) {
        return io.reactivex.rxjava3.core.s0_2.u3(delayMs, unit).Q3(new LongSupplierAdapter(supply)).g5().P1();
    }

}
