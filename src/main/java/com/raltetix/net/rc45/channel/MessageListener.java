package com.raltetix.net.rc45.channel;

import com.raltetix.net.rc45.model.Message2;

/**
 * Receives each message read by the channel's message loop.
 */
public interface MessageListener {
    void onMessage(Message2 message);
}
