/*
 * Declares onOpen and onClose hooks, each with no arguments.
 */
package com.raltetix.rc.rcvp.core.net.socket.channel;

public interface ChannelStateListener {
    public void onOpen();
    public void onClose();
}
