/*
 * Declares onStart and onStop hooks, each with no arguments.
 */
package com.raltetix.rc.rcvp.core.net.socket.channel;

public interface ChannelRunnable {
    public void onStart();
    public void onStop();
}
