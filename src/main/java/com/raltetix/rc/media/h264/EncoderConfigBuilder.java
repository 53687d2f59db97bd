/*
 * Collects encoder settings in mutable public fields, starting from 640x480, 10 fps, 400 kbps
 * average and peak bitrate and a key-frame interval of 10, and turns them into an immutable
 * EncoderConfig through build. The setters return the builder for chaining and check no ranges.
 * The second constructor copies an existing config, so one field can be changed and a new config
 * built from it.
 */
package com.raltetix.rc.media.h264;

public class EncoderConfigBuilder {

    /**
     * Key Frame Interval
     */
    public int keyFrameInterval = 10;

    public int width = 640;
    public int height = 480;

    /**
     * Bitrate (Kilo bit per second)
     */
    public int bitrateKbps = 400;

    /**
     * Peak Bitrate (Kilo bit per second)
     */
    public int maxBitrateKbps = 400;

    /**
     * Frame per second
     */
    public int frameRate = 10;

    public EncoderConfigBuilder() {

    }

    public EncoderConfig build() {
        // Each call makes a new EncoderConfig from the current field values, so setter calls made
        // later do not change configs that were already built.
        return new EncoderConfig(this);
    }

    public EncoderConfigBuilder setBitrateKbps(int bitrateKbps) {
        this.bitrateKbps = bitrateKbps;
        return this;
    }


    public EncoderConfigBuilder setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }


    public EncoderConfigBuilder setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }


    public EncoderConfigBuilder setMaxBitrateKbps(int maxBitrateKbps) {
        this.maxBitrateKbps = maxBitrateKbps;
        return this;
    }

    public EncoderConfigBuilder setKeyFrameInterval(int value) {
        keyFrameInterval = value;
        return this;
    }

    public EncoderConfigBuilder(EncoderConfig config) {
        keyFrameInterval = config.keyFrameInterval;
        width = config.width;
        height = config.height;
        bitrateKbps = config.bitrateKbps;
        maxBitrateKbps = config.maxBitrateKbps;
        frameRate = config.frameRate;
    }
}
