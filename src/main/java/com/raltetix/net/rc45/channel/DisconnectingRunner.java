/*
 * Closes the protocol channel on its own thread, then moves the state to DISCONNECTED, after which
 * Channel.release can return it to IDLE.
 */
package com.raltetix.net.rc45.channel;

import logging.Logger;

class DisconnectingRunner extends Thread {
	final Channel channel;
	DisconnectingRunner(Channel channel, String threadName) {
		super(threadName);
		this.channel = channel;
	}
	@Override
	public void run() {
		Logger.debug(channel.name + " disconnection is started");
		channel.closeChannel();
		channel.state.setDisconnected();
		Logger.debug(channel.name + " disconnection is finished");
	}
}
