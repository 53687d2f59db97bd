/*
 * Runs one image conversion on its own thread. A subclass decodes a Bitmap, this class compresses
 * it into a byte array in the chosen format and quality, then hands both to onConverted or passes
 * the error to onError. The decoded bitmap is recycled after the callback unless keepBitmap was
 * set, so onConverted must not hold on to it in that case.
 */
package com.raltetix.rc.rcvp.core.media;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import logging.Logger;

public abstract class ImageConvertTask implements Runnable {
    private final int quality;
    private final Bitmap.CompressFormat format;
    private final boolean keepBitmap;

    /**
     * Defaults to JPEG and to recycling the bitmap after onConverted.
     */
    public ImageConvertTask(int quality) {
        this(quality, Bitmap.CompressFormat.JPEG, false);
    }

    public ImageConvertTask(int quality, Bitmap.CompressFormat format, boolean keepBitmap) {
        this.quality = quality;
        this.format = format;
        this.keepBitmap = keepBitmap;
    }

    /**
     * Each call spawns a new thread; the thread is returned so the caller can track or join it.
     */
    public Thread start() {
        Thread thread = new Thread(this);
        thread.start();
        return thread;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            bitmap = decode();

            byte[] bytes = compress(bitmap, format, quality);
            onConverted(bitmap, bytes);
        } catch (Throwable throwable) {
            Logger.warn("Failed to convert Image Data :: " + throwable.getMessage());
            onError(throwable);
        } finally {
            // Runs after onConverted or onError; a decode that throws leaves bitmap null, so
            // nothing is recycled then.
            if (!keepBitmap && (bitmap != null && !bitmap.isRecycled())) {
                bitmap.recycle();
            }
        }
    }

    protected abstract Bitmap decode() throws Throwable;

    protected abstract void onConverted(Bitmap bitmap, byte[] data);

    protected abstract void onError(Throwable throwable);

    /**
     * Compresses into an in-memory stream; a failure is logged and rethrown, and the stream is
     * closed either way.
     */
    public static byte[] compress(Bitmap bitmap, Bitmap.CompressFormat format, int quality) throws Throwable {
        byte[] bytes = null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            bitmap.compress(format, quality, os);
            bytes = os.toByteArray();
        } catch (Throwable th) {
            Logger.warn("Failed to compress JPEG :: " + th.getMessage());
            throw th;
        } finally {
            try {
                os.close();
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        return bytes;
    }
}
