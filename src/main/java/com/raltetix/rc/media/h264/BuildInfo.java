/*
 * Holds compile-time constants that describe this package's build: package name, build type,
 * flavor, version code, version name and debug flag.
 */
package com.raltetix.rc.media.h264;

public final class BuildInfo {
    public static final String PACKAGE_NAME = "com.raltetix.rc.media.h264";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "2.0.0";
    public static final boolean DEBUG = false;
}
