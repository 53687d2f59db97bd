package com.raltetix.rc.rcvp.core.net.socket.callback;

import com.raltetix.net.rc45.ConnectionStateListener;

/**
 * A listener of the socket manager's state machine that CallbackDispatcher turns state changes
 * into callbacks for, and that can add itself to or remove itself from the socket manager.
 */
public interface ConnectionCallback extends ConnectionStateListener {
    void onConnecting();

    void onIdle();

    void onConnected();

    void onReconnecting();

    void onReconnectFailed();

    void onReconnectSucceeded();

    void onDisconnecting();

    void registerCallback();

    void unregisterCallback();
}
