package com.raltetix.ipchecker;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
