package com.raltetix.rc.commons.net.voicchat.portsip;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.raltetix.rc.commons.net.voicchat.portsip";
  public static final String BUILD_TYPE = "release";
}
