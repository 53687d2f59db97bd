/*
 * Receives the registration outcome that SipEventHandler reports from the SDK's register events.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

public interface RegisterCallback {
  void onRegistered();

  void onRegistrationFailed();
}
