package com.raltetix.rc.media.h264;

/**
 * Fields are final, so a config shared with a worker thread cannot change under it.
 */
public class EncoderConfig {
    private static final int DEFAULT_KEY_FRAME_INTERVAL = 10;
    private static final int DEFAULT_WIDTH = 640;
    private static final int DEFAULT_HEIGHT = 480;
    private static final int DEFAULT_BITRATE_KBPS = 400;
    private static final int DEFAULT_MAX_BITRATE_KBPS = 400;
    private static final int DEFAULT_FRAME_RATE = 10;


    /**
     * Key Frame Interval
     */
    public final int keyFrameInterval;

    public final int width;
    public final int height;

    /**
     * Bitrate (Kilo bit per second)
     */
    public final int bitrateKbps;

    /**
     * Peak Bitrate (Kilo bit per second)
     */
    public final int maxBitrateKbps;

    /**
     * Frame per second
     */
    public final int frameRate;

    /**
     * Frame Duration(millisecond), 0 if the frame rate is not positive.
     */
    public int frameDurationMs() {
        // Integer division: 10 fps gives 100 ms, 30 fps gives 33 ms; zero or negative disables
        // pacing.
        return (frameRate <= 0) ? 0 : 1000 / frameRate;
    }

    EncoderConfig(EncoderConfigBuilder builder) {
        keyFrameInterval = builder.keyFrameInterval;
        width = builder.width;
        height = builder.height;
        bitrateKbps = builder.bitrateKbps;
        maxBitrateKbps = builder.maxBitrateKbps;
        frameRate = builder.frameRate;
    }

    /**
     * Order is keyFrameInterval, width, height, bitrate, max bitrate, frame rate; reordering
     * changes what the native load receives.
     */
    public int[] toIntArray() {
        return new int[]{keyFrameInterval, width, height, bitrateKbps, maxBitrateKbps, frameRate};
    }

}
