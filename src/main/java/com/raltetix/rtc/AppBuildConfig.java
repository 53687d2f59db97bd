/*
 * Build-time settings held as static final fields with constant initializers, so the Java compiler
 * copies each value into the code that reads it, and changing one here means rebuilding those
 * callers too.
 */
package com.raltetix.rtc;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.raltetix.rtc.rsup";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "asp";
  public static final int VERSION_CODE = 290;
  /**
   * Its last dotted part, 290, matches VERSION_CODE.
   */
  public static final String VERSION_NAME = "7.6.2.290";
  public static final boolean FEATURE_FLAG_G = false;
  public static final boolean FEATURE_FLAG_H = false;
  public static final boolean FEATURE_FLAG_I = true;
  /**
   * Same string as ServerHosts.MOBILE_HOST, but the two are stored separately.
   */
  public static final String SERVER_HOST = "mobile.remote-service.example";
  public static final boolean FEATURE_FLAG_K = false;
  public static final boolean FEATURE_FLAG_L = true;
  public static final boolean FEATURE_FLAG_M = true;
  public static final boolean FEATURE_FLAG_N = false;
  public static final boolean FEATURE_FLAG_O = false;
  public static final boolean FEATURE_FLAG_P = true;
  public static final boolean FEATURE_FLAG_Q = false;
  public static final boolean FEATURE_FLAG_R = true;
}
