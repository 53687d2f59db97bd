/*
 * Background thread that stops the shared SocketManager, so the shutdown runs outside the UI
 * thread that handled the Cancel tap.
 */
package com.raltetix.rc.rcvp.impl.ui.util;

import com.raltetix.rc.rcvp.core.net.socket.SocketManager;

class ReconnectThread extends Thread {

    final CancelClickListener listener;

    ReconnectThread(CancelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        SocketManager.getInstance().stop();
    }
}
