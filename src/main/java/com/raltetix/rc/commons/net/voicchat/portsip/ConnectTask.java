/*
 * Starts a connect request: once the state machine enters connecting, it puts a fresh
 * ConnectionInfoProvider on the manager, replacing any earlier one, and runs the first attempt at
 * once.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

import android.content.Context;

class ConnectTask implements Runnable {
    final PortSipManager manager;
    final com.raltetix.rc.commons.net.voicchat.portsip.config.ServerAddress[] servers;
    final callback.ConnectListener listener;
    final Context context;
    final com.raltetix.rc.commons.net.voicchat.portsip.config.AccountConfig config;
    final com.raltetix.rc.commons.net.voicchat.portsip.config.ClientSettings mediaOptions;

    ConnectTask(PortSipManager manager, callback.ConnectListener listener, Context context, com.raltetix.rc.commons.net.voicchat.portsip.config.AccountConfig config, com.raltetix.rc.commons.net.voicchat.portsip.config.ServerAddress[] servers, com.raltetix.rc.commons.net.voicchat.portsip.config.ClientSettings mediaOptions) {
        this.manager = manager;
        this.listener = listener;
        this.context = context;
        this.config = config;
        this.servers = servers;
        this.mediaOptions = mediaOptions;
    }

    @Override
    public void run() {
        // If the state machine refuses the move to connecting, the listener gets onDisconnect
        // and any pending attempt is left untouched.
        if (!manager.stateMachine.toConnecting()) {
            logging.Logger.d("PortSIP State is invalid");
            listener.onDisconnect();
            return;
        }

        manager.connectionInfo = new ConnectionInfoProvider(context, config, servers, mediaOptions, listener);
        // Runs on the current thread rather than posting, so the first attempt starts before other
        // queued tasks; only later retries are posted with a delay.
        manager.connectTask.run();
    }
}
