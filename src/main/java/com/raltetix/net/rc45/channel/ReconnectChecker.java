/*
 * Polls the protocol's reconnection status and mirrors it into the channel state, every second
 * normally and every 100 ms while reconnecting, until the state leaves CONNECTED and RECONNECTING.
 */
package com.raltetix.net.rc45.channel;

import android.os.SystemClock;

import logging.Logger;

class ReconnectChecker extends Thread {
	final Channel channel;

	ReconnectChecker(Channel channel, String threadName) {
		super(threadName);
		this.channel = channel;
	}

	@Override
	public void run() {
		Logger.debug(getName() +" is started");
		byte[] command = channel.protocol.encodeCommand25(channel.channelId);
		// 42: connection is normal, 41: reconnection is in progress
		int prevState = 42;
		int currentState;
		while (channel.state.isConnected() || channel.state.isReconnecting()) {
			currentState = channel.protocol.transmit(command);
			// A change away from 42 always starts reconnection, whatever the new value; from 41,
			// only 42 restores CONNECTED, and any other value starts disconnection and ends the
			// thread.
			if (prevState != currentState) {
				Logger.debug(channel.name + " Reconnect State is changed :: " + prevState + " -> " + currentState);
				if (prevState == 42) {
					Logger.trace(channel.name + " is start reconnection");
					channel.state.setReconnecting();
					prevState = 41;
				} else {
					if (currentState != 42) {
						Logger.trace(channel.name + " failed to reconnection");
						channel.startDisconnection();
						break;
					}
					Logger.trace(channel.name + " is reconnected");
					channel.state.setConnected();
					prevState = 42;
				}
			}
			SystemClock.sleep(prevState == 41 ? 100 : 1000);
		}
		Logger.debug(getName() +" is finished");
	}
}
