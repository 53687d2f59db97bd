/*
 * Places a call on a line, only while connected and only if the line is not already active.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

class LineConnectTask implements Runnable {
    final String lineId;
    final PortSipManager manager;

    LineConnectTask(PortSipManager manager, String lineNo) {
        this.manager = manager;
        this.lineId = lineNo;
    }

    @Override
    public void run() {
        if (manager.stateMachine.getState() != client.ClientState.CONNECTED) {
            logging.Logger.d("PortSIP State is invalid");
            return;
        }

        model.CallState state = manager.portSip.findLineState(lineId);
        // A null state is treated like DISCONNECTED, so the call is placed.
        if (state != null && state != model.CallState.DISCONNECTED) {
            logging.Logger.warn("Line is already connected :: " + state);
            return;
        }

        manager.portSip.makeCall(lineId);
    }
}
