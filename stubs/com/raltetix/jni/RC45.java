package com.raltetix.jni;

/**
 * Stands in for the native relay library (RC45) that the app reaches through rc45_d2n. This
 * stand-in holds no relay: every command reports failure (-1) until a Java implementation that
 * talks to a relay takes its place.
 */
public class RC45 {

    /**
     * Runs one command buffer built by Rc45Client (command byte first, little-endian ints after).
     */
    public int rc45_d2n(byte[] command, int length) {
        return -1;
    }
}
