/*
 * Exposes the JNI encoder through the Encoder interface by holding a reference to at most one
 * EncodingThread. start builds and launches the thread, reconfigure and stop forward to it while
 * it is alive, and isRunning checks that it exists and is alive.
 */
package com.raltetix.rc.media.h264.jni;

import android.content.Context;

import com.raltetix.rc.media.h264.Encoder;
import com.raltetix.rc.media.h264.EncoderCallback;
import com.raltetix.rc.media.h264.EncoderConfig;

/**
 * H264Encoder Wrapper
 */
public class JniEncoder implements Encoder {

    private EncodingThread thread;

    @Override
    public void reconfigure(EncoderConfig new_ctx) {
        if (isRunning()) {
            thread.updateConfig(new_ctx);
        }
    }

    @Override
    public boolean start(Context context, EncoderConfig config, EncoderCallback callback) {
        // A second start while a thread is alive is refused, and the running thread is left
        // untouched.
        if (isRunning()) {
            return false;
        }

        try {
            thread = new EncodingThread(context, config, callback);
            // The handler routes exceptions that escape run, such as a failed native load, to
            // onError.
            thread.setUncaughtExceptionHandler(new JniErrorHandler(this, callback));
            thread.start();
            return true;
        } catch (Throwable t) {
            callback.onError(t);
            thread = null;
        }

        return false;
    }

    @Override
    public void stop() {
        if (isRunning()) {
            thread.requestStop();
            // The reference is dropped right away. The thread finishes its current frame, unloads
            // the encoder and calls onStopped and onFinish on its own.
            thread = null;
        }
    }

    @Override
    public boolean isRunning() {
        Thread current = this.thread;
        return current != null && current.isAlive();
    }
}
