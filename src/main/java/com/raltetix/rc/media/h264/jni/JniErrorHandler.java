/*
 * Forwards any exception that escapes an encoding thread's run method to the callback's onError,
 * and does nothing when the callback is null.
 */
package com.raltetix.rc.media.h264.jni;

import com.raltetix.rc.media.h264.EncoderCallback;

class JniErrorHandler implements Thread.UncaughtExceptionHandler {

    final JniEncoder owner;
    final EncoderCallback callback;

    JniErrorHandler(JniEncoder owner, EncoderCallback callback) {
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
