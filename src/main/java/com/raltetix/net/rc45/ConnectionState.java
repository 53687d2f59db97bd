package com.raltetix.net.rc45;

/**
 * State of a relay channel, and of the session, which follows its command channel. A channel runs
 * IDLE, CONNECTING, CONNECTED (or RECONNECTING while the link recovers), DISCONNECTING,
 * DISCONNECTED, then back to IDLE when it is released.
 */
public enum ConnectionState {
    IDLE,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    DISCONNECTING,
    DISCONNECTED
}
