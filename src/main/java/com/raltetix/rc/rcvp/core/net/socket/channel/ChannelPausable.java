/*
 * Declares only the pause and resume pair, with no start.
 */
package com.raltetix.rc.rcvp.core.net.socket.channel;

public interface ChannelPausable {
    public void pause();
    public void resume();
}
