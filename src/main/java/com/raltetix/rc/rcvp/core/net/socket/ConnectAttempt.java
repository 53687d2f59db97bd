/*
 * Acts as a one-shot listener for a single SocketManager.connect call. State changes reach it
 * through CallbackDispatcher, which maps them onto these hooks. On CONNECTING it stores the
 * requested Request in the manager. On CONNECTED after CONNECTING, or on IDLE, it unregisters
 * itself and fills the BlockingValue with true or false, which releases the thread waiting in
 * connect. The reconnect and disconnect hooks do nothing.
 */
package com.raltetix.rc.rcvp.core.net.socket;

import com.raltetix.net.rc45.ConnectionState;
import com.raltetix.net.rc45.model.Request;
import com.raltetix.rc.rcvp.core.net.socket.callback.CallbackDispatcher;
import com.raltetix.rc.rcvp.core.net.socket.callback.ConnectionCallback;
import com.raltetix.rc.rcvp.core.util.BlockingValue;

class ConnectAttempt implements ConnectionCallback {
    final SocketManager manager;
    final Request targetState;
    final BlockingValue result;

    ConnectAttempt(SocketManager manager, Request targetState, BlockingValue result) {
        this.manager = manager;
        this.targetState = targetState;
        this.result = result;
    }

    @Override
    public void unregisterCallback() {
        CallbackDispatcher.unregisterCallback(this);
    }

    @Override
    public void onStateChanged(ConnectionState oldState, ConnectionState newState) {
        CallbackDispatcher.dispatchStateChange(this, oldState, newState);
    }

    @Override
    public void onConnecting() {
        // Runs on CONNECTING, so the manager's getConnectionState shows the request only once the
        // attempt is under way.
        SocketManager.assignState(this.manager, this.targetState);
    }

    @Override
    public void onConnected() {
        // Unregisters before publishing the result so that later transitions no longer reach this
        // finished attempt.
        unregisterCallback();
        this.result.set(true);
    }

    @Override
    public void onIdle() {
        unregisterCallback();
        this.result.set(false);
    }

    @Override
    public void onReconnectFailed() {
    }

    @Override
    public void onDisconnecting() {
    }

    @Override
    public void onReconnecting() {
    }

    @Override
    public void registerCallback() {
        CallbackDispatcher.registerCallback(this);
    }

    @Override
    public void onReconnectSucceeded() {
    }
}
