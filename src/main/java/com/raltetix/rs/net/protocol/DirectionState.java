/*
 * Stores a given CameraHost in a final field and defines two int constants, 0 and 1.
 */
package com.raltetix.rs.net.protocol;

public class DirectionState {
	final CameraHost constants;

	public DirectionState(final CameraHost cameraHost) {

		super();
		constants = cameraHost;

	}

	public static final int DIRECTION_0 = 0;

	public static final int DIRECTION_1 = 1;
}
