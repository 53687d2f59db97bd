/*
 * Receives the outcome of one registration attempt and stops its timeout timer either way.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

class ConnectCallback implements RegisterCallback {
    final ConnectAttemptTask task;
    final ConnectThread timer;
    final callback.ConnectListener listener;
    final com.raltetix.rc.commons.net.voicchat.portsip.config.ConnectionInfo info;

    ConnectCallback(ConnectAttemptTask task, ConnectThread timer, callback.ConnectListener listener, com.raltetix.rc.commons.net.voicchat.portsip.config.ConnectionInfo info) {
        this.task = task;
        this.timer = timer;
        this.listener = listener;
        this.info = info;
    }

    @Override
    public void onRegistrationFailed() {
        timer.cancel();
        // The retry comes 100 ms later through connectTask, which moves to the next server or
        // phase or ends the connect.
        task.manager.mainHandler.postDelayed(task.manager.connectTask, 100);
    }

    @Override
    public void onRegistered() {
        timer.cancel();
        task.manager.stateMachine.toConnected();
        listener.onConnect(info);
        // Clearing the pending attempt makes a late TimeoutCheckTask skip this connection.
        task.manager.connectionInfo = null;
    }
}
