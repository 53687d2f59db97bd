/*
 * Writes a verbose log line made of a label followed by an id, so "onStatistics() : " and 42 give
 * "onStatistics() : 42".
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

import logging.Logger;

public final class SipLog {
  public static void log(String msg, long sessionId) {
    Logger.verbose(new StringBuilder(msg).append(sessionId).toString());
  }
}
