package com.raltetix.net.rc45.channel;

import com.raltetix.net.rc45.model.Message;

/**
 * Receives each message read by the channel's message loop.
 */
public interface MessageListener {
    void onMessage(Message message);
}
