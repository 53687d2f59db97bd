/*
 * Exposes the MediaCodec surface encoder through the Encoder interface by holding at most one
 * SurfaceEncoderThread worker. start replaces any running worker, reconfigure and stop forward to
 * the worker while it is alive, and isRunning checks that it exists and is alive.
 */
package com.raltetix.rc.media.h264.surface;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import com.raltetix.rc.media.h264.Encoder;
import com.raltetix.rc.media.h264.EncoderCallback;
import com.raltetix.rc.media.h264.EncoderConfig;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class SurfaceEncoder implements Encoder {

    private SurfaceEncoderThread worker;

    @Override
    public void reconfigure(EncoderConfig new_ctx) {
        if (isRunning()) {
            this.worker.updateConfig(new_ctx);
        }
    }

    @Override
    public boolean start(Context context, EncoderConfig config, EncoderCallback callback) {
        // A second start stops any previous worker before replacing the worker reference.
        stop();
        try {
            worker = new SurfaceEncoderThread(config, callback);
            // The handler sends any exception that escapes the worker's run method to onError.
            worker.setUncaughtExceptionHandler(new SurfaceErrorHandler(this, callback));
            worker.start();
            return true;
        } catch (Throwable t) {
            callback.onError(t);
            worker = null;
        }

        return false;
    }

    @Override
    public void stop() {
        if (isRunning()) {
            worker.requestStop();
            // The reference is dropped at once. The old worker ends its current output wait, tears
            // down the codec and reports onStopped and onFinish on its own thread.
            worker = null;
        }
    }

    @Override
    public boolean isRunning() {
        Thread current = this.worker;
        return current != null && current.isAlive();
    }
}
