/*
 * Gives every PortSIP SDK event a default handler. Most handlers write a verbose log of one
 * identifier: the session id through SipLog, or the first string or int argument through Logger.
 * Payloads, status codes and reasons are dropped. Eight handlers are empty. SipEventHandler
 * overrides five of them to drive call state and registration, so any event not overridden there
 * ends here with at most a log line.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

import com.portsip.OnPortSIPEvent;
import com.portsip.PortSipEnumDefine;

import java.util.Set;

import logging.Logger;

class DefaultSipEventListener implements OnPortSIPEvent {
  /**
   * Only the first string is logged; the four counters are ignored.
   */
  @Override
  public void onWaitingVoiceMessage(String s, int i, int i1, int i2, int i3) {
    Logger.verbose("onWaitingVoiceMessage() : " + s);
  }

  @Override
  public void onWaitingFaxMessage(String s, int i, int i1, int i2, int i3) {
    Logger.verbose("onWaitingFaxMessage() : " + s);
  }

  /**
   * Only the session is logged; the tone value is discarded.
   */
  @Override
  public void onRecvDtmfTone(long sessionId, int tone) {
    SipLog.log("onRecvDtmfTone() : ", sessionId);
  }

  @Override
  public void onRecvOptions(String s) {
    Logger.verbose("onRecvOptions() : " + s);
  }

  @Override
  public void onRecvInfo(String s) {
    Logger.verbose("onRecvInfo() : " + s);
  }

  /**
   * The subscribe id and sender details are not logged or answered here.
   */
  @Override
  public void onPresenceRecvSubscribe(
      long sessionId,
      String subscribeId,
      String fromDisplayName,
      String from) {
    SipLog.log("onPresenceRecvSubscribe() : ", sessionId);
  }

  @Override
  public void onPresenceOnline(String s, String s1, String s2) {
    Logger.verbose("onPresenceOnline() : " + s);
  }

  @Override
  public void onPresenceOffline(String s, String s1) {
    Logger.verbose("onPresenceOffline() : " + s);
  }

  /**
   * The message bytes and MIME types are neither read nor kept; only the session id reaches the
   * log.
   */
  @Override
  public void onRecvMessage(
      long sessionId,
      String mimeType,
      String subMimeType,
      byte[] messageData,
      int messageDataLength) {
    SipLog.log("onRecvMessage() : ", sessionId);
  }

  @Override
  public void onReceivedSignaling(long sessionId, String s) {
    SipLog.log("onReceivedSignaling() : ", sessionId);
  }

  @Override
  public void onSendingSignaling(long sessionId, String s) {
    SipLog.log("onSendingSignaling() : ", sessionId);
  }

  /**
   * Of the nine arguments, only the first string is logged.
   */
  @Override
  public void onRecvOutOfDialogMessage(
      String s,
      String s1,
      String s2,
      String s3,
      String mimeType,
      String subMimeType,
      byte[] messageData,
      int messageDataLength,
      String s4) {
    Logger.verbose("onRecvOutOfDialogMessage() : " + s);
  }

  @Override
  public void onSendMessageSuccess(long sessionId, long messageId, String from) {
    SipLog.log("onSendMessageSuccess() : ", sessionId);
  }

  /**
   * The status code and reason are dropped, so the log shows only which session failed.
   */
  @Override
  public void onSendMessageFailure(
      long sessionId,
      long messageId,
      String s1,
      int statusCode,
      String reason) {
    SipLog.log("onSendMessageFailure() : ", sessionId);
  }

  @Override
  public void onSendOutOfDialogMessageSuccess(
      long sessionId,
      String fromDisplayName,
      String from,
      String toDisplayName,
      String to,
      String msg) {
    SipLog.log("onSendOutOfDialogMessageSuccess() : ", sessionId);
  }

  /**
   * This callback has no session id, so the message id is logged in its place.
   */
  @Override
  public void onSendOutOfDialogMessageFailure(
      long messageId,
      String fromDisplayName,
      String from,
      String toDisplayName,
      String to,
      String msg,
      int statusCode,
      String reason) {
    SipLog.log("onSendOutOfDialogMessageFailure() : ", messageId);
  }

  /**
   * Left empty; SipEventHandler overrides it to create the conference and notify the
   * RegisterCallback.
   */
  @Override
  public void onRegisterSuccess(String s, int i, String s1) {

  }

  @Override
  public void onSubscriptionFailure(long sessionId, int statusCode) {
    SipLog.log("onSubscriptionFailure() : ", sessionId);
  }

  @Override
  public void onSubscriptionTerminated(long sessionId) {
    SipLog.log("onSubscriptionTerminated() : ", sessionId);
  }

  /**
   * Left empty; SipEventHandler overrides it to report the failure to the RegisterCallback.
   */
  @Override
  public void onRegisterFailure(String s, int i, String s1) {

  }

  @Override
  public void onPlayFileFinished(long sessionId, String s) {
    SipLog.log("onPlayFileFinished() : ", sessionId);
  }

  @Override
  public void onStatistics(long sessionId, String s) {
    SipLog.log("onStatistics() : ", sessionId);
  }

  /**
   * The raw audio buffer is not read. Each delivery only adds a verbose log line.
   */
  @Override
  public void onAudioRawCallback(
      long sessionId,
      int i,
      byte[] bytes,
      int i1,
      int s1) {
    SipLog.log("onAudioRawCallback() : ", sessionId);
  }

  /**
   * The raw video buffer and its dimensions are ignored, and only the session id is logged.
   */
  @Override
  public void onVideoRawCallback(
      long sessionId,
      int i,
      int i1,
      int s1,
      byte[] bytes,
      int i2) {
    SipLog.log("onVideoRawCallback() : ", sessionId);
  }

  /**
   * The RTP packet bytes are ignored, and only the session id is logged.
   */
  @Override
  public void onRTPPacketCallback(
      long sessionId,
      int i,
      int i1,
      byte[] bytes,
      int i2) {
    SipLog.log("onRTPPacketCallback() : ", sessionId);
  }

  /**
   * Only the new focus value is logged; playback and routing are not changed.
   */
  @Override
  public void onAudioFocusChange(int i) {
    Logger.verbose("onAudioFocusChange() : " + i);
  }

  /**
   * Calls name() on audioDevice, so it needs a non-null current device. The set of available
   * devices is not logged.
   */
  @Override
  public void onAudioDeviceChanged(PortSipEnumDefine.AudioDevice audioDevice, Set<PortSipEnumDefine.AudioDevice> set) {
    Logger.verbose("onAudioDeviceChanged() : " + audioDevice.name());
  }

  @Override
  public void onACTVTransferSuccess(long sessionId) {
    SipLog.log("onACTVTransferSuccess() : ", sessionId);
  }

  @Override
  public void onACTVTransferFailure(long sessionId, String s, int i) {
    SipLog.log("onACTVTransferFailure() : ", sessionId);
  }

  /**
   * Left empty; SipEventHandler overrides it to mark the session CONNECTED and, with conferencing
   * on, join it.
   */
  @Override
  public void onInviteConnected(long sessionId) {

  }

  /**
   * The update flags and strings are ignored, so the session keeps whatever state SipClient
   * already holds.
   */
  @Override
  public void onInviteUpdated(
      long sessionId,
      String s,
      String s1,
      String s2,
      boolean b,
      boolean b1,
      boolean b2,
      String s3) {
    SipLog.log("onInviteUpdated() : ", sessionId);
  }

  @Override
  public void onInviteBeginingForward(String s) {
    Logger.verbose("onInviteBeginingForward() : " + s);
  }

  /**
   * Answer details are ignored here. SipClient marks an outgoing session CONNECTED only through
   * onInviteConnected in SipEventHandler.
   */
  @Override
  public void onInviteAnswered(
      long l,
      String s,
      String s1,
      String s2,
      String s3,
      String s4,
      String s5,
      boolean b,
      boolean b1,
      String s6) {
    SipLog.log("onInviteAnswered() : ", l);
  }

  /**
   * Hold and unhold are only logged; SipClient's session state does not change.
   */
  @Override
  public void onRemoteHold(long l) {
    SipLog.log("onRemoteHold() : ", l);
  }

  @Override
  public void onRemoteUnHold(
      long l,
      String s,
      String s1,
      boolean b,
      boolean b1) {
    SipLog.log("onRemoteUnHold() : ", l);
  }

  @Override
  public void onInviteRinging(long l, String s, int i, String s1) {
    SipLog.log("onInviteRinging() : ", l);
  }

  /**
   * The failure code and reason are not logged. This handler does not remove the session from
   * SipClient.
   */
  @Override
  public void onInviteFailure(
      long l,
      String s,
      String s1,
      String s2,
      String s3,
      String s4,
      int i,
      String s5) {
    SipLog.log("onInviteFailure() : ", l);
  }

  /**
   * The refer is only logged and is neither accepted nor rejected here.
   */
  @Override
  public void onReceivedRefer(
      long l,
      long l1,
      String s,
      String s1,
      String s2) {
    SipLog.log("onReceivedRefer() : ", l);
  }

  /**
   * Dialog state updates are ignored without any log line.
   */
  @Override
  public void onDialogStateUpdated(
      String s,
      String s1,
      String s2,
      String s3) {

  }

  @Override
  public void onInviteTrying(long l) {
    SipLog.log("onInviteTrying() : ", l);
  }

  @Override
  public void onInviteSessionProgress(
      long l,
      String s,
      String s1,
      boolean b,
      boolean b1,
      boolean b2,
      String s2) {
    SipLog.log("onInviteSessionProgress() : ", l);
  }

  /**
   * Left empty; SipEventHandler overrides it to drop the session as DISCONNECTED.
   */
  @Override
  public void onInviteClosed(long l, String s) {

  }

  /**
   * Left empty; SipEventHandler overrides it to record the session as INVITED and notify the
   * IncomingCallListener.
   */
  @Override
  public void onInviteIncoming(
      long l,
      String s,
      String s1,
      String s2,
      String s3,
      String s4,
      String s5,
      boolean b,
      boolean b1,
      String s6) {

  }

  /**
   * Subscription notify bodies are ignored without any log line.
   */
  @Override
  public void onRecvNotifyOfSubscription(
      long l,
      String s,
      byte[] bytes,
      int i) {

  }

  /**
   * The transfer and refer progress handlers below only log the session id.
   */
  @Override
  public void onTransferTrying(long l) {
    SipLog.log("onTransferTrying() : ", l);
  }

  @Override
  public void onTransferRinging(long l) {
    SipLog.log("onTransferRinging() : ", l);
  }

  @Override
  public void onReferAccepted(long l) {
    SipLog.log("onReferAccepted() : ", l);
  }

  @Override
  public void onReferRejected(long l, String s, int i) {
    SipLog.log("onReferRejected() : ", l);
  }
}
