/*
 * Builds the SipClient on whatever thread runs this task and hands it over through clientCallback.
 * Then it publishes that thread's id through readyCallback. The client's incoming-call listener is
 * a CallEventBridge that points back here, so incoming calls reach the owning manager.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

import android.content.Context;

class CreateClientTask implements Runnable {
  final PortSipManager owner;
  final BlockingResult clientCallback;
  final Context context;
  final int maxSessions;
  final boolean conferenceEnabled;
  final BlockingResult readyCallback;

  CreateClientTask(
      PortSipManager owner,
      BlockingResult clientCallback,
      Context context,
      int maxSessions,
      boolean conferenceEnabled,
      BlockingResult readyCallback) {
    this.owner = owner;
    this.clientCallback = clientCallback;
    this.context = context;
    this.maxSessions = maxSessions;
    this.conferenceEnabled = conferenceEnabled;
    this.readyCallback = readyCallback;
  }

  @Override
  public void run() {
    clientCallback.set(new SipClient(context, maxSessions, conferenceEnabled, new CallEventBridge(this)));
    // Runs only after the client has been stored, so the thread id is published last.
    readyCallback.set(Thread.currentThread().getId());
  }
}
