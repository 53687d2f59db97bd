/*
 * Turns PortSIP SDK events into SipClient state changes and callbacks. Closed, connected and
 * incoming invites update the session map, and incoming invites also reach the
 * IncomingCallListener. Registration results go to the client's RegisterCallback. All other events
 * keep the logging inherited from DefaultSipEventListener.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

import listener.IncomingCallListener;
import logging.Logger;
import model.CallState;

class SipEventHandler extends DefaultSipEventListener {
  final SipClient client;
  final IncomingCallListener listener;

  SipEventHandler(SipClient client, IncomingCallListener incomingCallListener) {
    this.client = client;
    this.listener = incomingCallListener;
  }

  @Override
  public void onInviteClosed(long sessionId, String s) {
    Logger.debug("onInviteClosed() :: " + sessionId);
    SipClient.notifyCallState(client, sessionId, CallState.DISCONNECTED);
  }

  @Override
  public void onInviteConnected(long sessionId) {
    Logger.debug("onInviteConnected() :: " + sessionId);
    SipClient.notifyCallState(client, sessionId, CallState.CONNECTED);
    // With conferencing on, each connected session joins the conference created at registration.
    if (client.conferenceEnabled) {
      client.joinConference(sessionId);
    }
  }

  @Override
  public void onInviteIncoming(
      long sessionId,
      String s, String s1,
      String callerUser,
      String s3,
      String s4,
      String s5,
      boolean b,
      boolean b1,
      String s7) {
    Logger.debug("onInviteIncoming() :: " + sessionId + " / " + callerUser);
    // The session is recorded as INVITED before the listener runs, so a later disconnect() rejects
    // it instead of hanging up.
    SipClient.notifyCallState(client, sessionId, CallState.INVITED);
    listener.onIncomingCall(sessionId, callerUser);
  }

  @Override
  public void onRegisterFailure(String s, int i, String s1) {
    Logger.error("Failed to register PortSIP [" + i + "/" + s + "]");
    // registerCallback is null until connect() succeeds and again after disconnect(), so a late
    // event is only logged.
    if (client.registerCallback == null) {
      Logger.warn("Cannot find a register Callback");
      return;
    }
    client.registerCallback.onRegistrationFailed();
  }

  @Override
  public void onRegisterSuccess(String s, int i, String s1) {
    Logger.verbose("PortSIP is registered successfully");
    if (client.conferenceEnabled) {
      // A failed conference creation is only logged and does not stop the callback below.
      client.createConference();
    }
    if (client.registerCallback == null) {
      Logger.warn("Cannot find a register Callback");
      return;
    }
    client.registerCallback.onRegistered();
  }
}
