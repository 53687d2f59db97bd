/*
 * Destroys the SIP client, but only when the state machine accepts the move to its default state.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

class CheckAndQueryTask implements Runnable {
    final PortSipManager manager;

    CheckAndQueryTask(PortSipManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (!manager.stateMachine.toDefault())
            return;

        manager.portSip.destroy();
    }
}
