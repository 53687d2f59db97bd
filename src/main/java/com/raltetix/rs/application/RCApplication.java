/*
 * Application subclass whose creation step passes Logger.setEnabled true only when the running
 * package name equals none of the entries in allowedPackageNames, logs one verbose message, then
 * hands this application to AppRuntime.getInstance().init. The terminate, configuration-change and
 * low-memory callbacks each call the superclass first and then log one verbose message.
 */
package com.raltetix.rs.application;

import android.content.res.Configuration;

import com.raltetix.commons.voicechat.P2pApplication;
import com.raltetix.rs.codec.Logger;
import com.raltetix.rs.strings.ErrorMessages;
import com.raltetix.rs.strings.ResourceStrings;
import com.raltetix.rs.runtime.AppRuntime;

public final class RCApplication extends P2pApplication {
	private final String appKey = ErrorMessages.decode("");
	
	private final String[] allowedPackageNames;

	public RCApplication() {
		allowedPackageNames = new String[] {ResourceStrings.decode(""), ErrorMessages.decode("")};
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.setEnabled(isPackageNotAllowed());
		Logger.verbose(ErrorMessages.decode(""), ResourceStrings.decode(""));
		AppRuntime.getInstance().init(this);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		Logger.verbose(ErrorMessages.decode(""), ResourceStrings.decode(""));
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Logger.verbose(ErrorMessages.decode(""), ResourceStrings.decode(""));
	}
		
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Logger.verbose(ErrorMessages.decode(""), ResourceStrings.decode(""));
	}

	// True when the running package is not one of the known package names.
	private boolean isPackageNotAllowed() {
		// A null array is treated as no match, so the method returns true and logging is turned
		// on.
		if (allowedPackageNames != null) {
			String[] packages = allowedPackageNames;
			int count = packages.length;

			for (int i = 0; i < count; i++) {
				String item = packages[i];
				// Exact, case-sensitive comparison; the first equal entry ends the search.
				if (getPackageName().equals(item)) {
					return false;
				}
			}
			return true;
		}
		return true;
	}
}
