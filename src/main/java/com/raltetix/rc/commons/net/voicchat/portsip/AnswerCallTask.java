/*
 * Answers one incoming call for PortSipManager. It acts only while the state machine is CONNECTED
 * and no live session exists for the same remote user; otherwise it logs and returns.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

import logging.Logger;
import model.CallState;
import client.ClientState;

class AnswerCallTask implements Runnable {
  final PortSipManager owner;
  final String remoteUser;
  final long sessionId;

  AnswerCallTask(PortSipManager owner, String remoteUser, long sessionId) {
    this.owner = owner;
    this.remoteUser = remoteUser;
    this.sessionId = sessionId;
  }

  @Override
  public void run() {
    if (owner.stateMachine.getState() != ClientState.CONNECTED) {
      Logger.error("PortSIP State is invalid");
      return;
    }

    // A null state means no tracked session matches this user, and a DISCONNECTED session counts
    // as free, so both cases go on to answer.
    CallState state = owner.portSip.findLineState(remoteUser);
    if (state != null && state != CallState.DISCONNECTED) {
      Logger.warn("Line is already connected :: " + state);
      return;
    }

    owner.portSip.answerCall(sessionId, remoteUser);
  }
}
