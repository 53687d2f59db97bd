package com.raltetix.rc.rcvp.core.util;

/**
 * Supplies a value.
 */
public interface ValueSupplier<T> {

    /**
     * @return The value.
     */
    T get();

}
