/*
 * Sums three fixed field sizes into one frame size: 1 + 4 + 4 = 9.
 */
package com.raltetix.rs.net.protocol;

public class FrameInfo {
	public static final int FIRST_FIELD_SIZE = 1;
	public static final int SECOND_FIELD_SIZE = 4;
	public static final int THIRD_FIELD_SIZE = 4;

	public static final int frameSize() {
		return FIRST_FIELD_SIZE + SECOND_FIELD_SIZE + THIRD_FIELD_SIZE;
	}
}
