/*
 * Forwards any exception that escapes the surface encoder thread's run method to the callback's
 * onError, and does nothing when the callback is null.
 */
package com.raltetix.rc.media.h264.surface;

import com.raltetix.rc.media.h264.EncoderCallback;

class SurfaceErrorHandler implements Thread.UncaughtExceptionHandler {

    final SurfaceEncoder owner;
    final EncoderCallback callback;

    SurfaceErrorHandler(SurfaceEncoder owner, EncoderCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (callback != null) {
            callback.onError(ex);
        }
    }
}
