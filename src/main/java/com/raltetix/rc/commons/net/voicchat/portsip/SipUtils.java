/*
 * Has no members, and the private constructor prevents creating instances.
 */
package com.raltetix.rc.commons.net.voicchat.portsip;

public final class SipUtils {
  private SipUtils() {}
}
