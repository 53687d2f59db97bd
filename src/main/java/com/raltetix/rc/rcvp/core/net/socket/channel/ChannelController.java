/*
 * Declares start, stop, pause and resume, each without arguments.
 */
package com.raltetix.rc.rcvp.core.net.socket.channel;

public interface ChannelController {
	public void start();
	public void stop();
	public void pause();
	public void resume();
}
