/*
 * Rejects one session through the manager's SipClient, but only while the state machine is
 * CONNECTED. SipClient drops the local session whether or not the SDK call succeeds.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

import logging.Logger;
import client.ClientState;

class RejectCallTask implements Runnable {
  final PortSipManager owner;
  final long sessionId;

  RejectCallTask(PortSipManager owner, long sessionId) {
    this.owner = owner;
    this.sessionId = sessionId;
  }

  @Override
  public void run() {
    if (owner.stateMachine.getState() != ClientState.CONNECTED) {
      Logger.error("PortSIP State is invalid");
      return;
    }
    owner.portSip.rejectCall(sessionId);
  }
}
