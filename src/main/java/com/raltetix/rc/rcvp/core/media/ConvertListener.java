/*
 * Callback contract for a conversion: start, completion, or failure with its cause.
 */
package com.raltetix.rc.rcvp.core.media;

public interface ConvertListener {

    void onStart();

    void onDone();

    void onError(Throwable throwable);

}
