/*
 * Feeds the encoder's input Surface on its own thread. In a loop it asks the callback for a
 * bitmap, draws it onto the surface through a renderer sized to the config, and sleeps for the
 * rest of the frame period. requestStop clears the volatile running flag; the loop notices this at
 * its next check and then releases the renderer.
 */
package com.raltetix.rc.media.h264.surface;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.Surface;

import com.raltetix.rc.media.h264.EncoderCallback;
import com.raltetix.rc.media.h264.EncoderConfig;

import render.SurfaceRenderer;

/**
 * input surface thread
 */
class InputSurfaceThread extends Thread {

    private final SurfaceRenderer renderer;
    private final int frameDelayMs;
    private final EncoderCallback callback;

    private final Matrix matrix = new Matrix();
    private volatile boolean running = true;

    /**
     * Initialize Input Surface
     */
    InputSurfaceThread(Surface surface, EncoderConfig config, EncoderCallback callback) {
        super();
        this.renderer = new SurfaceRenderer(surface, config.width, config.height);
        this.frameDelayMs = config.frameDurationMs();
        this.callback = callback;
    }

    public void requestStop() {
        running = false;
    }

    @Override
    public void run() {
        while (running) {
            try {
                long startTime = SystemClock.elapsedRealtime();

                Bitmap bitmap = callback.nextBitmap();
                if (bitmap != null) {
                    this.renderer.drawBitmap(bitmap, matrix);

                    // For example, 100 ms per frame with a 20 ms draw leaves 80 ms to sleep. A
                    // null bitmap skips both the draw and the sleep.
                    long diff = frameDelayMs - (SystemClock.elapsedRealtime() - startTime);

                    if (diff > 0) {
                        SystemClock.sleep(diff);
                    }
                }
            } catch (Throwable th) {
                // Errors are reported and the loop keeps going, so one failed frame does not end
                // the thread.
                callback.onError(th);
            }
        }

        this.renderer.release();
    }
}
