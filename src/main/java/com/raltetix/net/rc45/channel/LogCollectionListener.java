package com.raltetix.net.rc45.channel;

/**
 * Receives the relay library's collected log when the channel is released; log is null when the
 * size is zero or negative.
 */
public interface LogCollectionListener {
    void onLogCollected(String log, int size);
}
