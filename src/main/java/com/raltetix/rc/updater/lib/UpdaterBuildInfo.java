package com.raltetix.rc.updater.lib;

/**
 * These constants are static final, so code that uses them compiles in their values.
 */
public final class UpdaterBuildInfo {

	/** Whether the build type is debug or not. */
	public static final boolean DEBUG_MODE = false;

	/** The package name. */
	public static final String PACKAGE_NAME = "com.raltetix.rc.updater.lib";

	/** The name of the build type. */
	public static final String BUILD_TYPE = "release";

	/** The name of the product flavor used to generate this build. */
	public static final String FLAVOR = "";

	/** The version code. */
	public static final int VERSION_CODE = 18;

	/** The version name. */
	public static final String VERSION_NAME = "1.0.0.18";
}
