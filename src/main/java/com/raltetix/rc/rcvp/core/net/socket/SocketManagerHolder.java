/*
 * Holds the SocketManager singleton, created when this class is first initialized.
 */
package com.raltetix.rc.rcvp.core.net.socket;

class SocketManagerHolder {

	public static SocketManager getInstance() {
		return instance;
	}

	private static final SocketManager instance = new SocketManager();
	private SocketManagerHolder(){

	}
}
