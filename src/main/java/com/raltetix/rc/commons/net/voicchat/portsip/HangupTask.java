/*
 * Hangs up one session through the manager's SipClient. It logs an error unless the state machine
 * is CONNECTED, and SipClient.hangUp also refuses ids of zero or below.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

import logging.Logger;
import client.ClientState;

class HangupTask implements Runnable {
  final PortSipManager owner;
  final long sessionId;

  HangupTask(PortSipManager owner, long sessionId) {
    this.owner = owner;
    this.sessionId = sessionId;
  }

  @Override
  public void run() {
    if (owner.stateMachine.getState() != ClientState.CONNECTED) {
      Logger.error("PortSIP State is invalid");
      return;
    }
    owner.portSip.hangUp(sessionId);
  }
}
