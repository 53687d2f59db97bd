/*
 * Holds a channel's ConnectionState as a guarded state machine: each setter goes through
 * changeState, which allows only IDLE to CONNECTING, CONNECTING or RECONNECTING to CONNECTED,
 * CONNECTED to RECONNECTING, CONNECTING, CONNECTED or RECONNECTING to DISCONNECTING, DISCONNECTING
 * to DISCONNECTED and DISCONNECTED to IDLE, then notifies every registered listener. The volatile
 * field lets other threads poll the is* queries without locking.
 */
package com.raltetix.net.rc45.channel;

import com.raltetix.net.rc45.ConnectionState;
import com.raltetix.net.rc45.ConnectionStateListener;
import logging.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class ChannelState {
	private volatile ConnectionState state = ConnectionState.IDLE;
	/**
	 * Copy-on-write, so notifyStateChanged iterates a snapshot and a listener may add or remove
	 * listeners during its callback.
	 */
	private final List listeners;

	private final String name;

	ChannelState(String channelName) {
		this.listeners = new CopyOnWriteArrayList();
		this.name = channelName;
	}

	private void notifyStateChanged(ConnectionState prevState, ConnectionState newState) {
		Logger.trace(name + " state is changed :: " + prevState + " -> " + newState);
		for (Object o : listeners) {
			ConnectionStateListener listener = (ConnectionStateListener) o;
			listener.onStateChanged(prevState, newState);
		}
	}

	private boolean canEnter (ConnectionState state) {
		switch (state) {
			case IDLE:
				return canBecomeIdle();
			case CONNECTING:
				return canStartConnecting();
			case RECONNECTING:
				return canReconnect();
			case CONNECTED:
				return canBecomeConnected();
			case DISCONNECTING:
				return canStartDisconnecting();
			case DISCONNECTED:
				return canBecomeDisconnected();
			default:
				return false;
		}
	}

	/**
	 * The first canEnter is a lock-free early reject; the second, under the lock, makes check and
	 * set atomic, so of two threads both calling setDisconnecting from CONNECTED only one gets
	 * true. Listeners run after the lock is released, on the caller's thread.
	 */
	private boolean changeState (ConnectionState newState) {
		// Same-state requests fail with their own message, e.g. setConnected while already
		// CONNECTED.
		if (state == newState) {
			Logger.error(name + " state is already " + state);
			return false;
		}

		if (!canEnter(newState)) {
			Logger.error(name + " state couldn't be changed :: " + state + " -/-> " + newState);
			return false;
		}

		ConnectionState prevState;
		synchronized (this) {
			if (!canEnter(newState)) {
				Logger.error(name + " state couldn't be changed :: " + state + " -/-> " + newState);
				return false;
			}
			prevState = state;
			state = newState;
		}

		notifyStateChanged(prevState, newState);
		return true;
	}

	void addListener(ConnectionStateListener listener) {
		// Null and already registered listeners are ignored.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	boolean canBecomeConnected() {
		return isConnecting() || isReconnecting();
	}

	void removeListener(ConnectionStateListener listener) {
		if (listener == null) {
			return;
		}
		listeners.remove(listener);
	}

	boolean canStartConnecting() {
		return isIdle();
	}

	boolean canBecomeDisconnected() {
		return isDisconnecting();
	}

	boolean canStartDisconnecting() {
		return isConnecting() || isConnected() || isReconnecting();
	}

	boolean canBecomeIdle() {
		return isDisconnected();
	}

	boolean canReconnect() {
		return isConnected();
	}

	boolean setConnected() {
		return changeState(ConnectionState.CONNECTED);
	}

	boolean setConnecting() {
		return changeState(ConnectionState.CONNECTING);
	}

	boolean setDisconnected() {
		return changeState(ConnectionState.DISCONNECTED);
	}

	boolean setDisconnecting() {
		return changeState(ConnectionState.DISCONNECTING);
	}

	boolean setIdle() {
		return changeState(ConnectionState.IDLE);
	}

	boolean setReconnecting() {
		return changeState(ConnectionState.RECONNECTING);
	}

	ConnectionState getState() {
		return state;
	}

	boolean isConnected() {
		return state == ConnectionState.CONNECTED;
	}

	boolean isConnecting() {
		return state == ConnectionState.CONNECTING;
	}

	boolean isDisconnected() {
		return state == ConnectionState.DISCONNECTED;
	}

	boolean isDisconnecting() {
		return state == ConnectionState.DISCONNECTING;
	}

	boolean isIdle() {
		return state == ConnectionState.IDLE;
	}

	boolean isReconnecting() {
		return state == ConnectionState.RECONNECTING;
	}
}
