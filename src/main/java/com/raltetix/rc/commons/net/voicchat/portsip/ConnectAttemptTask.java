/*
 * Makes one registration attempt with the next server and phase from the manager's pending
 * ConnectionInfoProvider, or ends the connect when none remain. Failures and timeouts repost the
 * manager's connectTask, which is this task, so runs step through the list until registration
 * succeeds.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

import android.content.Context;

class ConnectAttemptTask implements Runnable {
    final PortSipManager manager;

    ConnectAttemptTask(PortSipManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.connectionInfo == null) {
            logging.Logger.d("Cannot find a connection info");
            manager.stateMachine.toIdle();
            return;
        }

        if (!manager.connectionInfo.hasNextServer()) {
            manager.connectionInfo.getListener().onDisconnect();
            manager.connectionInfo = null;
            manager.stateMachine.toIdle();
            return;
        }

        Context context = manager.connectionInfo.getContext();
        com.raltetix.rc.commons.net.voicchat.portsip.config.ConnectionInfo info = manager.connectionInfo.nextServer();
        callback.ConnectListener listener = manager.connectionInfo.getListener();
        // Read after nextServer, which stamps the attempt time, so the timer carries this
        // attempt's stamp and TimeoutCheckTask can tell it apart from later attempts.
        long deadline = manager.connectionInfo.getLastAttemptTime();
        // 15000 / 100 gives 150 ticks of 100 ms, a 15 second limit.
        ConnectTimeoutTimer timer = new ConnectTimeoutTimer(this, 100, 15000, deadline);
        ConnectCallback callback = new ConnectCallback(this, timer, listener, info);
        if (!manager.portSip.connect("M2ANDih1EQkFDMkU1OUM5MjQwREUxNUMyMTE3OTg1NzBFODREN0A5OUQ5OTBFNEVDQzk4QTREMjUwMTg4MzZGQkNENzVBNUA3RTk3QTQ0MTg2MEU2ODgwODAyNjc1QzZEOTc1OTVFQkBCNEUyQTE4NDE4QjBFRUU1RjIyMzAwRjcwQUY0NDAyRA", context, info, callback)) {
            callback.onRegistrationFailed();
            return;
        }

        timer.start();
    }
}
