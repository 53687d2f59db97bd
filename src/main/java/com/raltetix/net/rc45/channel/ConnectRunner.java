/*
 * Runs one connection attempt on its own thread: opens the write pool, connects the session, marks
 * the channel CONNECTED, starts a ReconnectChecker when useCompression is set, and blocks in the
 * message loop.
 */
package com.raltetix.net.rc45.channel;

import com.raltetix.net.rc45.model.Request;

import logging.Logger;

class ConnectRunner extends Thread {
	final String session;
	final Request options;
	final Channel channel;

	ConnectRunner(Channel channel, String channelName, String session, Request option) {
		super(channelName);
		this.channel = channel;
		this.session = session;
		this.options = option;
	}

	@Override
	public void run() {
		Logger.info(channel.name + " connection is started");
		channel.beginWriting();
		if (channel.connectSession(session, options)) {
			if (channel.state.setConnected()) {
				if (options.useCompression) {
					channel.startReconnectChecker();
				}
				channel.runMessageLoop();
			}
		}
		// Reached after a failed connect, a refused state change or an ended loop alike, so each
		// leads into disconnection where the state allows it.
		channel.startDisconnection();
	}
}
