package com.raltetix.net.rc45;

/**
 * Told of each state change of a channel, on the thread that made the change.
 */
public interface ConnectionStateListener {
    void onStateChanged(ConnectionState oldState, ConnectionState newState);
}
