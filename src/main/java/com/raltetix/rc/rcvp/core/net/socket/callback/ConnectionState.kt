/*
 * Connection states that socketEvent delivers, including the outcomes of a reconnect.
 */
package com.raltetix.rc.rcvp.core.net.socket.callback

enum class ConnectionState {
	CONNECTING,
	CONNECTED,
	RECONNECTING,
	RECONNECTED,
	RECONNECT_FAILED,
	DISCONNECTING,
	DISCONNECTED
}
