/*
 * Declares one method that returns a value of type T.
 */
package com.raltetix.rc.rcvp.core.util;

public interface Provider<T> {

    T get();

}
