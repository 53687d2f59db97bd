// Stands in for the native image conversion library (com.raltetix.media.image.ImageProcessing):
// the same calls, done in plain Java on direct buffers.
package com.raltetix.media.image;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * "ABGR" is the pixel order a Bitmap copies to a buffer (bytes R, G, B, A); "ARGB" the one the
 * encoder reads (bytes B, G, R, A).
 */
public class ImageProcessing {

    public static void init() {
    }

    public static ByteBuffer allocateBuffer(int width, int height) {
        return ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
    }

    /**
     * NV21 (full Y plane, then interleaved V/U at half resolution) to R, G, B, A bytes.
     */
    public static void convertNV21ToABGR(byte[] nv21, ByteBuffer dst, int width, int height) {
        int frameSize = width * height;
        for (int row = 0; row < height; row++) {
            int uvRow = frameSize + (row >> 1) * width;
            for (int col = 0; col < width; col++) {
                int y = nv21[row * width + col] & 0xff;
                int uv = uvRow + (col & ~1);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                int r = y + ((359 * v) >> 8);
                int g = y - ((88 * u + 183 * v) >> 8);
                int b = y + ((454 * u) >> 8);
                int p = (row * width + col) * 4;
                dst.put(p, (byte) clamp(r));
                dst.put(p + 1, (byte) clamp(g));
                dst.put(p + 2, (byte) clamp(b));
                dst.put(p + 3, (byte) 0xff);
            }
        }
    }

    /**
     * Swaps the first and third byte of every pixel; src and dst may be the same buffer.
     */
    public static void convertABGRToARGB(ByteBuffer src, ByteBuffer dst, int width, int height) {
        int size = width * height * 4;
        for (int p = 0; p < size; p += 4) {
            byte first = src.get(p);
            byte second = src.get(p + 1);
            byte third = src.get(p + 2);
            byte fourth = src.get(p + 3);
            dst.put(p, third);
            dst.put(p + 1, second);
            dst.put(p + 2, first);
            dst.put(p + 3, fourth);
        }
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
