/*
 * A single no-argument completion signal; ThrottledCallback implements it to advance a TaskQueue.
 */
package com.raltetix.rc.rcvp.core.util;

public interface SimpleCallback {

    void onComplete();

}
