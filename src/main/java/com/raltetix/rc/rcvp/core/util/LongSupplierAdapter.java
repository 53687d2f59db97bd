/*
 * An RxJava Function that casts its input to Long, then ignores it and returns the supplier's
 * value, so a non-Long input throws ClassCastException.
 */
package com.raltetix.rc.rcvp.core.util;

import io.reactivex.rxjava3.functions.Function;

public final class LongSupplierAdapter implements Function { public final ValueSupplier supplier; public LongSupplierAdapter(ValueSupplier supplier) { this.supplier = supplier; }
    @Override
    public final Object apply(Object obj) {
ValueSupplier supplier = this.supplier;
Long l = (Long) obj;
return supplier.get();
    }
}
