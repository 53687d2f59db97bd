/*
 * Tears down the connection unless the client is already idle, moving through disconnecting to
 * idle.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

class DisconnectTask implements Runnable {
    final PortSipManager manager;

    DisconnectTask(PortSipManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.stateMachine.getState() == client.ClientState.IDLE)
            return;

        if (!manager.stateMachine.toDisconnecting()) {
            logging.Logger.d("PortSIP State is invalid");
            return;
        }

        // Clearing the pending attempt first makes any posted retry go idle and any pending
        // TimeoutCheckTask do nothing.
        manager.connectionInfo = null;
        manager.portSip.disconnect();
        manager.stateMachine.toIdle();
    }
}
