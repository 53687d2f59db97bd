// Stands in for the native H.264 encoder library (JNI class com.raltetix.jni.H264EncoderJni):
// the same three calls, done in Java by the jcodec H.264 encoder.
package com.raltetix.jni;

import android.content.Context;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * load() takes the config {keyFrameInterval, width, height, bitrate, maxBitrate, frameRate} and
 * returns the stream header: 00 00 00 01 SPS 00 00 00 01 PPS. encode() takes one frame of
 * width*height 4-byte pixels laid out B, G, R, A and returns its Annex B access unit.
 */
public class H264EncoderJni {
    private static final byte[] START_CODE = {0, 0, 0, 1};

    private H264Encoder encoder;
    private Picture picture;
    private ByteBuffer output;
    private int width;
    private int height;
    private int keyFrameInterval;

    public byte[] load(Context context, int[] config) {
        keyFrameInterval = config[0];
        width = config[1];
        height = config[2];
        picture = Picture.create(width, height, ColorSpace.YUV420J);
        output = ByteBuffer.allocate(width * height * 6);

        // The header comes from the first key frame of a throw-away encoder, whose SPS and PPS
        // are the ones every later key frame repeats.
        createEncoder();
        picture.fill(0);
        byte[] first = encodePicture();
        createEncoder();

        ByteArrayOutputStream header = new ByteArrayOutputStream();
        for (byte[] nal : splitNalUnits(first)) {
            int type = nal[0] & 0x1f;
            if (type == 7 || type == 8) {
                header.write(START_CODE, 0, START_CODE.length);
                header.write(nal, 0, nal.length);
            }
        }
        return header.toByteArray();
    }

    public byte[] encode(ByteBuffer pixels) {
        toYuv(pixels);
        return encodePicture();
    }

    public void unload() {
        encoder = null;
        picture = null;
        output = null;
    }

    private void createEncoder() {
        encoder = H264Encoder.createH264Encoder();
        encoder.setKeyInterval(keyFrameInterval);
    }

    private byte[] encodePicture() {
        output.clear();
        ByteBuffer frame = encoder.encodeFrame(picture, output).getData();
        byte[] data = new byte[frame.remaining()];
        frame.get(data);
        return data;
    }

    /**
     * Full-range BT.601 RGB to YUV 4:2:0; jcodec keeps samples as value - 128.
     */
    private void toYuv(ByteBuffer pixels) {
        byte[] y = picture.getPlaneData(0);
        byte[] u = picture.getPlaneData(1);
        byte[] v = picture.getPlaneData(2);
        int cw = width / 2;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int p = (row * width + col) * 4;
                int b = pixels.get(p) & 0xff;
                int g = pixels.get(p + 1) & 0xff;
                int r = pixels.get(p + 2) & 0xff;
                int luma = (77 * r + 150 * g + 29 * b) >> 8;
                y[row * width + col] = (byte) (luma - 128);
                if ((row & 1) == 0 && (col & 1) == 0) {
                    int cb = ((-43 * r - 85 * g + 128 * b) >> 8) + 128;
                    int cr = ((128 * r - 107 * g - 21 * b) >> 8) + 128;
                    int c = (row / 2) * cw + col / 2;
                    u[c] = (byte) (clamp(cb) - 128);
                    v[c] = (byte) (clamp(cr) - 128);
                }
            }
        }
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    private static java.util.List<byte[]> splitNalUnits(byte[] stream) {
        java.util.List<byte[]> units = new java.util.ArrayList<>();
        int start = -1;
        for (int i = 0; i + 2 < stream.length; i++) {
            if (stream[i] == 0 && stream[i + 1] == 0 && stream[i + 2] == 1) {
                if (start >= 0) {
                    int end = i;
                    while (end > start && stream[end - 1] == 0) {
                        end--;
                    }
                    units.add(java.util.Arrays.copyOfRange(stream, start, end));
                }
                start = i + 3;
                i += 2;
            }
        }
        if (start >= 0 && start < stream.length) {
            units.add(java.util.Arrays.copyOfRange(stream, start, stream.length));
        }
        return units;
    }
}
