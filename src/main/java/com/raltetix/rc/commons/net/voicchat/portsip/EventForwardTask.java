package com.raltetix.rc.commons.net.voicchat.portsip;

/**
 * Installs the call status listener on the SIP client when the task runs on the client thread.
 */
class EventForwardTask implements Runnable {
    final listener.CallStatusListener event;
    final PortSipManager manager;

    EventForwardTask(PortSipManager manager, listener.CallStatusListener event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void run() {
        manager.portSip.setCallListener(event);
    }
}
