/*
 * Declares only the start and stop pair, with no pausing.
 */
package com.raltetix.rc.rcvp.core.net.socket.channel;

public interface ChannelLifecycle {
    public void start();
    public void stop();  
}
