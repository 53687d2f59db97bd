/*
 * Runs JNI-based H.264 encoding on its own thread. Each cycle loads the native encoder from the
 * current config and reports SPS and PPS through onConfig. It then repeatedly pulls a bitmap from
 * the callback, copies its pixels into a direct buffer, reorders the channels, encodes them and
 * hands the frame to onEncodedFrame, pacing itself to the frame rate. Other threads steer it
 * through updateConfig and requestStop, which set bits in the shared volatile flags. Any set bit
 * ends the encode loop and the encoder is unloaded; the cycle then repeats with the new config
 * unless the stop bit is set. onFinish runs in a finally block, even when an exception escapes.
 */
package com.raltetix.rc.media.h264.jni;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import com.raltetix.jni.H264EncoderJni;
import com.raltetix.media.image.ImageProcessing;
import com.raltetix.rc.media.h264.EncoderCallback;
import com.raltetix.rc.media.h264.EncoderConfig;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import bitstream.LibraryBlobReader;
import logging.Logger;

/**
 * Encoding Thread
 */
class EncodingThread extends Thread {

    private static final int FLAG_NONE = 0x00000000;
    private static final int FLAG_STOP = 0x00000001;
    private static final int FLAG_RECONFIGURE = 0x00000002;

    private final H264EncoderJni encoder;
    private final Context context;
    private final EncoderCallback callback;

    /**
     * Bit set of requested actions, where stop and reconfigure may both be set. It is volatile so
     * the encode loop sees changes without locking. Every writer updates it under the object lock,
     * so concurrent read-modify-write updates are not lost.
     */
    private volatile int flags;
    private EncoderConfig config;
    private ByteBuffer pixelBuffer;
    private int frameDelayMs;
    private int width;
    private int height;

    EncodingThread(Context context, EncoderConfig config, EncoderCallback callback) {
        super();
        this.encoder = new H264EncoderJni();
        this.flags = FLAG_NONE;
        this.context = context.getApplicationContext();
        this.config = config;
        this.callback = callback;
    }

    /**
     * Load the encoder.
     */
    private void prepare() {
        final EncoderConfig config;
        synchronized (this) {
            // Clearing the reconfigure bit and reading the config in one locked block keeps them
            // paired. An updateConfig that arrives after this point sets the bit again, so the
            // encode loop exits at once and the newer config is loaded on the next cycle.
            flags &= ~FLAG_RECONFIGURE;
            config = this.config;
        }

        // A null result from the native load becomes an exception. It escapes run after release
        // and onFinish have run, and the uncaught-exception handler passes it to onError.
        byte[] buffer = this.encoder.load(context, config.toIntArray());
        if (buffer == null) {
            throw new RuntimeException("Failed to load H264 Encoder");
        }

        // Parse SPS/PPS from the config buffer returned by the encoder library.
        LibraryBlobReader reader = new LibraryBlobReader(buffer);
        byte[] sps = reader.getSps();
        byte[] pps = reader.getPps();

        callback.onConfig(buffer, sps, pps);

        // For example, a frame rate of 10 gives 1000 / 10 = 100 ms per frame. A frame rate of 0 or
        // below gives 0, so the loop never sleeps.
        this.frameDelayMs = config.frameDurationMs();
        this.width = config.width;
        this.height = config.height;

        // reallocate only when the frame size changed
        int image_buffer_size = this.width * this.height * 4;

        // The buffer holds four bytes per pixel, so 640 x 480 needs 1,228,800 bytes. The direct,
        // native-order buffer is kept across reconfigures that produce the same byte count.
        if (this.pixelBuffer == null || this.pixelBuffer.capacity() != image_buffer_size) {
            this.pixelBuffer = ByteBuffer.allocateDirect(image_buffer_size).order(ByteOrder.nativeOrder());
        }
    }

    private void encodeLoop() {
        Logger.debug("Start Encoding Loop");

        while (flags == FLAG_NONE) {
            // The deadline is taken before capture so that capture, conversion and encoding time
            // all count toward the frame period.
            final long deadlineMs = SystemClock.elapsedRealtime() + frameDelayMs;

            // capture
            Bitmap bitmap = callback.nextBitmap();
            if (bitmap == null) {
                // No frame is available on this pass, so the loop goes round again without
                // encoding or sleeping.
                continue;
            }

            ((Buffer) this.pixelBuffer).clear();
            // Because clear above reset the position to 0, the bitmap's pixels fill the buffer
            // from its start on every frame.
            bitmap.copyPixelsToBuffer(pixelBuffer);

            // convert ABGR pixels to ARGB in place
            ImageProcessing.convertABGRToARGB(pixelBuffer, pixelBuffer, width, height);

            // The native encoder reads the whole converted pixel buffer and returns one encoded
            // frame, which goes straight to the callback.
            byte[] frame = encoder.encode(this.pixelBuffer);

            callback.onEncodedFrame(frame);

            long deltaMs = deadlineMs - SystemClock.elapsedRealtime();
            // The thread sleeps only for what remains of the period, and skips the sleep once a
            // flag is set. For example, with 100 ms per frame and 30 ms spent, it sleeps 70 ms. An
            // interrupt during the sleep ends the thread through a RuntimeException.
            if (flags == FLAG_NONE && deltaMs > 0) {
                try {
                    Thread.sleep(deltaMs);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        Logger.debug("Finish Encoding Loop");
    }

    private void release() {
        encoder.unload();

        callback.onStopped();
    }

    void updateConfig(EncoderConfig config) {
        synchronized (this) {
            // The bit is set and the config stored under the same lock that prepare uses, so
            // prepare sees both changes or neither.
            this.flags |= FLAG_RECONFIGURE;
            this.config = config;
        }
    }

    void requestStop() {
        synchronized (this) {
            this.flags |= FLAG_STOP;
        }
    }

    @Override
    public void run() {
        Logger.info("Encoding Thread is started");

        // Thread Started.
        callback.onStart();

        try {
            // Each pass is one lifetime of the native encoder. A reconfigure ends encodeLoop
            // without setting the stop bit, so this loop prepares again with the new config.
            while ((flags & FLAG_STOP) == 0) {
                try {
                    prepare();

                    encodeLoop();
                } finally {
                    // release runs after every pass, including a failed one. It unloads the native
                    // encoder and calls onStopped, so onStopped fires on each reconfigure as well
                    // as on the final stop.
                    release();
                }
            }
        } finally {
            // Finish the Thread.
            callback.onFinish();
        }

        Logger.info("Encoding Thread is finished");
    }
}
