/*
 * Wraps a native H.264 encoder. The constructor loads the native library, and the native methods
 * then load, encode with and unload the encoder. getInstance keeps one shared object.
 */
package com.raltetix.jni;

import com.raltetix.rtc.archive.ArchiveIndex;

public final class H264software {

	public static H264software instance = null;

	/**
	 * Creates the instance on the first call only, so the library is loaded once along this path.
	 */
	public static H264software getInstance() {
		if (instance == null) {
			instance = new H264software();
		}
		return instance;
	}

	// Walks the string from the end, XOR-ing characters alternately with 0x2C and 0x64
	public static String decodeString(String paramString) {
		// For length 3, index 2 is XOR-ed with 0x2C, index 1 with 0x64 and index 0 with 0x2C, so
		// the pairing is fixed from the last character. An empty string returns an empty string.
		char[] arrayOfChar = new char[paramString.length()];
		int idx = arrayOfChar.length - 1;
		while (true) {
			if (idx < 0)
				return new String(arrayOfChar);
			char c = (char)(paramString.charAt(idx) ^ 0x2C);
			arrayOfChar[idx] = c;
			--idx;
			if (idx < 0)
				continue;
			c = (char)(paramString.charAt(idx) ^ 0x64);
			arrayOfChar[idx] = c;
			--idx;
		}
	}

	public H264software() {
		System.loadLibrary(ArchiveIndex.xorDecode(""));
	}

	public native byte[] encode_libx264(byte[] paramArrayOfByte);

	public native byte[] encode_libx264(int[] paramArrayOfInt);

	public native byte[] load_libx264(int paramInt);

	public native void unload_libx264();
}
