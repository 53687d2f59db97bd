package com.raltetix.util.permission;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.raltetix.util.permission";
  public static final String BUILD_TYPE = "release";
}
