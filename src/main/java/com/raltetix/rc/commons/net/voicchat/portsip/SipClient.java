/*
 * Wraps a PortSipSdk instance and tracks live calls in a map keyed by session id. connect
 * initialises the SDK on random local and RTP ports, sets the license, user and audio options, and
 * starts registration. SipEventHandler, which the constructor installs, feeds SDK events back
 * through notifyCallState and registerCallback. Call methods and SDK events both go through
 * updateCallState, which keeps only sessions that are not disconnected and notifies the
 * CallStatusListener on connect and disconnect. disconnect tears down every live session before
 * unregistering.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

import android.content.Context;

import com.portsip.PortSipEnumDefine;
import com.portsip.PortSipSdk;
import com.raltetix.rc.commons.net.voicchat.portsip.config.ClientSettings;
import com.raltetix.rc.commons.net.voicchat.portsip.config.ConnectionInfo;

import listener.CallStatusListener;
import listener.IncomingCallListener;
import logging.Logger;
import model.CallSession;
import model.CallState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class SipClient {
  /**
   * Used on each connect to pick the local SIP port and the start of the RTP range.
   */
  private final Random random = new Random();

  private final PortSipSdk sdk;
  private final int maxSessions;
  /**
   * Holds only sessions that are not DISCONNECTED, because a DISCONNECTED update removes the
   * entry. maxSessions sets the initial capacity and does not cap the map.
   */
  private final Map<Long, CallSession> sessions;
  final boolean conferenceEnabled;
  /**
   * Set only once registerServer succeeds and cleared by disconnect. SipEventHandler reads it to
   * report the registration result.
   */
  RegisterCallback registerCallback;

  private CallStatusListener callListener;

  private String getLogDirectory(Context context) {
    // Both log-path arguments of initialize use this folder under the app cache directory.
    return context.getCacheDir().getAbsolutePath() + "/SIPLog";
  }

  private void setCallState(long sessionId, CallState callState) {
    updateCallState(sessionId, null, callState);
  }

  /**
   * Any state other than DISCONNECTED updates or inserts the session. Every CONNECTED update
   * notifies the listener again, even for a session that is already connected. DISCONNECTED
   * removes the entry and always notifies. An unknown id gets a temporary session so the listener
   * still receives its id and the given remote user.
   */
  private void updateCallState(long sessionId, String remoteUser, CallState callState) {
    // get or create session
    if (callState != CallState.DISCONNECTED) {
      CallSession session = sessions.get(sessionId);
      if (session != null) {
        session.setState(callState);
      } else {
        session = new CallSession(sessionId, remoteUser, callState);
        sessions.put(sessionId, session);
      }

      if (callState == CallState.CONNECTED && callListener != null) {
        callListener.onCallConnected(session.getSessionId(), session.getRemoteUser());
      }
      return;
    }

    // remove session
    CallSession session = sessions.remove(sessionId);
    if (session != null) {
      session.setState(callState);
    } else {
      session = new CallSession(sessionId, remoteUser, callState);
    }
    if (callListener != null) {
      callListener.onCallDisconnected(session.getSessionId(), session.getRemoteUser());
    }
  }

  /**
   * SipEventHandler enters here with a null remote user, so a session it creates first has no
   * remote user.
   */
  static void notifyCallState(SipClient client, long sessionId, CallState callState) {
    client.updateCallState(sessionId, null, callState);
  }

  private boolean isValidSessionId(long sessionId) {
    // Ids of zero or below count as invalid. makeCall relies on this to detect a failed call.
    return sessionId > 0;
  }

  /**
   * Installs SipEventHandler so SDK events update this client's sessions and incoming invites
   * reach incomingCallListener.
   */
  SipClient(Context context,
            int maxSessions,
            boolean conferenceEnabled,
            IncomingCallListener incomingCallListener) {
    this.sdk = new PortSipSdk(context);
    this.maxSessions = maxSessions;
    sessions = new HashMap<>(maxSessions);
    this.conferenceEnabled = conferenceEnabled;
    sdk.setOnPortSIPEvent(new SipEventHandler(this, incomingCallListener));
  }

  void applyConfig(ClientSettings config) {
    setAudioCodecs(config.audioCodecs);
    setAudioProcessing(
        config.vadEnabled,
        config.aecEnabled,
        config.ansEnabled,
        config.agcEnabled,
        config.cngEnabled);
  }

  void setCallListener(CallStatusListener callListener) {
    this.callListener = callListener;
  }

  void setAudioProcessing(
      boolean enableVAD,
      boolean enableAEC,
      boolean enableANS,
      boolean enableAGC,
      boolean enableCNG
  ) {
    sdk.enableVAD(enableVAD);
    sdk.enableAEC(enableAEC);
    sdk.enableANS(enableANS);
    sdk.enableAGC(enableAGC);
    sdk.enableCNG(enableCNG);
  }

  void setAudioCodecs(int[] codes) {
    // Clearing first makes the array replace earlier codecs. Codecs are added in array order, and
    // an empty array leaves none.
    sdk.clearAudioCodec();
    for (int code : codes) {
      sdk.addAudioCodec(code);
    }
  }

  boolean createConference() {
    Logger.verbose("createConference()");
    // Called from onRegisterSuccess when conferencing is enabled; a non-zero status is logged and
    // returns false.
    int status = sdk.createVideoConference(null, 0, 0, 0);
    if (status != 0) {
      Logger.error("Failed to create the conference :: " + status);
      return false;
    }
    return true;
  }

  boolean hangUp(long sessionId) {
    Logger.verbose("hangup [" + sessionId + "]");
    if (!isValidSessionId(sessionId)) {
      Logger.error("Failed to hang up the call :: Invalid session ID");
      return false;
    }
    // The local session is dropped and the listener told DISCONNECTED even when the SDK status is
    // non-zero.
    int status = sdk.hangUp(sessionId);
    setCallState(sessionId, CallState.DISCONNECTED);
    if (status != 0) {
      Logger.error("Failed to hang up the call :: " + status);
      return false;
    }
    return true;
  }

  boolean answerCall(long sessionId, String remoteUser) {
    Logger.verbose("answer Call [" + sessionId + "/" + remoteUser + "]");
    // On failure the session is removed and reported as DISCONNECTED. On success it is stored
    // CONNECTED with the caller's name, and onInviteConnected may report CONNECTED a second time.
    int status = sdk.answerCall(sessionId, false);
    if (status != 0) {
      Logger.error("Failed to answer the call :: " + status);
      updateCallState(sessionId, remoteUser, CallState.DISCONNECTED);
      return false;
    }
    updateCallState(sessionId, remoteUser, CallState.CONNECTED);
    return true;
  }

  boolean makeCall(String remoteUser) {
    Logger.verbose("call [" + remoteUser + "]");
    // A failed call still reaches updateCallState as DISCONNECTED, so the listener hears about it
    // with the invalid id.
    long sessionId = sdk.call(remoteUser, true, false);
    if (!isValidSessionId(sessionId)) {
      Logger.error("Failed to call :: Invalid session ID");
      updateCallState(sessionId, remoteUser, CallState.DISCONNECTED);
      return false;
    }
    updateCallState(sessionId, remoteUser, CallState.INVITING);
    return true;
  }

  boolean connect(String licenseKey,
                  Context context,
                  ConnectionInfo connectionInfo,
                  RegisterCallback callback) {
    Logger.info("Connect to PortSIP server");

    // Single-pass block: break jumps to the final return false, while config and license errors
    // return false directly.
    do {
      if (!connectionInfo.isValid()) {
        Logger.error("PortSIP config is invalid");
        return false;
      }

      // nextInt(4940) yields 0..4939, so the local port falls in 5060..9999.
      int localPort = random.nextInt(4940) + 5060;
      int status = sdk.initialize(
          connectionInfo.transport,
          "0.0.0.0",
          localPort,
          -1,
          getLogDirectory(context),
          maxSessions,
          "PortSIP VoIP SDK for Android",
          0,
          0,
          getLogDirectory(context),
          "",
          false,
          null);

      // A status of -60000 is accepted like 0; any other non-zero status aborts.
      if (status != 0 && status != -60000) {
        Logger.error("Failed to initialize PortSIP SDK [code = " + status + "]");
        break;
      }

      // nextInt(9001) yields 0..9000, and /2*2 rounds down to even. For example, 4567 becomes 4566
      // and gives start port 14566. Starts range from 10000 to 19000 and are always even.
      int startRtpPort = random.nextInt(9001) / 2 * 2 + 10000;
      Logger.verbose("Port Range = " + startRtpPort + " ~ 19998");
      status = sdk.setRtpPortRange(startRtpPort, 19998);
      // A failed port range only warns, and the connection continues.
      if (status != 0) {
        Logger.warn("Failed to set port range [code = " + status + "]");
      } else {
        Logger.verbose("Success to set port range [code = " + status + "]");
      }

      sdk.setSrtpPolicy(0);
      status = sdk.setLicenseKey(licenseKey);
      // A trial license continues with a warning. Only -60086 stops connect; other statuses are
      // not checked.
      if (status == -60087) {
        Logger.warn("PortSIP SDK License Key is trial version license");
      } else if (status == -60086) {
        Logger.error("PortSIP SDK License Key is wrong");
        return false;
      }

      status = sdk.setUser(
          connectionInfo.account.userName,
          connectionInfo.account.displayName,
          connectionInfo.account.userName,
          connectionInfo.account.password,
          null,
          connectionInfo.serverAddress.host,
          connectionInfo.serverAddress.port,
          null,
          5060,
          null,
          5060);
      if (status != 0) {
        Logger.error("Failed to set PortSIP User Info [code = " + status + "]");
        break;
      }
      // Codec and audio-processing options are applied after the user is set and before
      // registering.
      applyConfig(connectionInfo.options);
      Logger.debug("Connect to PortSIP server [" + connectionInfo.serverAddress.host + ":" + connectionInfo.serverAddress.port + "/" + connectionInfo.transport + "]");
      Logger.info("PortSIP Version = " + sdk.getVersion());
      // true means only that registerServer returned 0. The result arrives later through
      // onRegisterSuccess or onRegisterFailure in SipEventHandler.
      status = sdk.registerServer(12, 3);
      if (status != 0) {
        Logger.error("Failed to register PortSIP server");
        break;
      }
      registerCallback = callback;
      return true;
    } while (false);
    return false;
  }

  /**
   * Returns the state of the first session whose remote user equals remoteUser, or null if none
   * matches. remoteUser must be non-null. If several sessions share a user, HashMap iteration
   * order decides which one is returned.
   */
  CallState findLineState(String remoteUser) {
    for (CallSession session : sessions.values()) {
      if (remoteUser.equals(session.getRemoteUser())) {
        return session.getState();
      }
    }
    return null;
  }

  void destroy() {
    Logger.verbose("destroy SIP");
    // The user is removed before the SDK is uninitialised.
    sdk.removeUser();
    sdk.unInitialize();
  }

  void destroyConference() {
    sdk.destroyConference();
  }

  boolean joinConference(long sessionId) {
    Logger.verbose("joinToConference() [sessionId = " + sessionId + "]");
    int status = sdk.joinToConference(sessionId);
    if (status != 0) {
      Logger.error("Failed to join to the conference :: " + status);
      return false;
    }
    return true;
  }

  void disconnect() {
    Logger.info("Disconnect to PortSIP server");

    if (sessions.size() > 0) {
      // Copies the sessions because rejectCall and hangUp remove entries through setCallState;
      // iterating the live view while it changes would throw ConcurrentModificationException.
      List<CallSession> keys = new ArrayList<>(sessions.values());
      for (CallSession session : keys) {
        if (session.getState() == CallState.DISCONNECTED) {
          continue;
        }
        // A pending invite is rejected; any other session is hung up.
        if (session.getState() == CallState.INVITED) {
          rejectCall(session.getSessionId());
        } else {
          hangUp(session.getSessionId());
        }
      }
      // Clears anything still left, such as DISCONNECTED entries that were skipped.
      sessions.clear();
    }
    if (conferenceEnabled) {
      destroyConference();
    }
    sdk.unRegisterServer(100);
    // With the callback cleared, later register events are only logged by SipEventHandler.
    registerCallback = null;
  }

  boolean rejectCall(long sessionId) {
    Logger.verbose("reject Call [" + sessionId + "]");
    int status = sdk.rejectCall(sessionId, 486);
    // The local session is dropped and DISCONNECTED reported whatever status the SDK returns.
    setCallState(sessionId, CallState.DISCONNECTED);
    if (status != 0) {
      Logger.error("Failed to reject the call :: " + status);
      return false;
    }
    return true;
  }

  boolean removeFromConference(long sessionId) {
    Logger.verbose("removeFromConference() [sessionId = " + sessionId + "]");
    int status = sdk.removeFromConference(sessionId);
    if (status != 0) {
      Logger.error("Failed to remove from the conference :: " + status);
      return false;
    }
    return true;
  }

  /**
   * Both audio-device methods pass straight through to the SDK without touching session state.
   */
  public Set<PortSipEnumDefine.AudioDevice> getAudioDevices() {
    return sdk.getAudioDevices();
  }

  public int setAudioDevice(PortSipEnumDefine.AudioDevice device) {
    return sdk.setAudioDevice(device);
  }
}
