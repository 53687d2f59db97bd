/*
 * Holds a MessageType in a final field and defines two byte constants, 0 and 1.
 */
package com.raltetix.rs.net.protocol;

public final class ResultState {
	final MessageType types;

	public ResultState(final MessageType messageType) {

		types = messageType;

	}

	public static final byte RESULT_0 = 0;
	public static final byte RESULT_1 = 1;
}
