/*
 * Declares one no-argument close method with no result value.
 */
package com.raltetix.rc.rcvp.core.net.socket.channel;

public interface ChannelCloseable {
    public void close();
}
