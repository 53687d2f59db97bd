/*
 * Holds the state of one connect request and hands out its attempts in order: each nextServer call
 * picks the next server and phase, stamps the attempt time, and builds a ConnectionInfo from a
 * builder that keeps the account and audio settings. The manager keeps one instance as
 * connectionInfo while a connect is pending; ConnectAttemptTask checks hasNextServer before each
 * nextServer call, and TimeoutCheckTask compares getLastAttemptTime with a timer's stamp.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

import android.content.Context;
import android.os.SystemClock;

class ConnectionInfoProvider {
    private final callback.ConnectListener listener;
    private final Context context;
    private final com.raltetix.rc.commons.net.voicchat.portsip.config.ConfigBuilder configBuilder;
    private final com.raltetix.rc.commons.net.voicchat.portsip.config.ServerAddress[] servers;
    private long lastAttemptTime;
    private int phase;
    private int serverIndex;

    ConnectionInfoProvider(Context context,
                           com.raltetix.rc.commons.net.voicchat.portsip.config.AccountConfig request,
                           com.raltetix.rc.commons.net.voicchat.portsip.config.ServerAddress[] servers,
                           com.raltetix.rc.commons.net.voicchat.portsip.config.ClientSettings mediaOptions,
                           callback.ConnectListener listener) {
        this.context = context;
        this.configBuilder = new com.raltetix.rc.commons.net.voicchat.portsip.config.ConfigBuilder();
        this.configBuilder.setAccount(request);
        this.configBuilder.setAudioConfig(mediaOptions);

        this.servers = servers;
        this.listener = listener;

        // no server has been tried yet
        this.serverIndex = -1;
        // Starting at phase 2 makes the first nextServer call step to index 0 and switch to phase
        // 0.
        this.phase = 2;
    }

    callback.ConnectListener getListener() {
        return listener;
    }

    Context getContext() {
        return context;
    }

    com.raltetix.rc.commons.net.voicchat.portsip.config.ConnectionInfo nextServer() {
        if (!hasNextServer())
            return null;

        // each server is tried with phase 0 first, then with phase 2
        if (phase != 0)
            serverIndex++;

        phase = phase == 0 ? 2 : 0;

        lastAttemptTime = SystemClock.elapsedRealtime();
        configBuilder.setServer(servers[serverIndex]);
        configBuilder.setPhase(phase);
        return configBuilder.build();
    }

    long getLastAttemptTime() {
        return lastAttemptTime;
    }

    boolean hasNextServer() {
        final int nextIndex = serverIndex + 1;
        // With two servers this allows four attempts, index and phase 0/0, 0/2, 1/0, 1/2; an empty
        // array allows none.
        return nextIndex < servers.length ||
                (nextIndex == servers.length && phase == 0);
    }
}
