/*
 * Forwards each incoming-call event to the PortSipManager behind the creating task by calling
 * scheduleLineOp with the same session id and caller.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

import listener.IncomingCallListener;

class CallEventBridge implements IncomingCallListener {
  final CreateClientTask owner;

  CallEventBridge(CreateClientTask task) {
    this.owner = task;
  }

  @Override
  public void onIncomingCall(long sessionId, String remoteUser) {
    owner.owner.scheduleLineOp(sessionId, remoteUser);
  }
}
