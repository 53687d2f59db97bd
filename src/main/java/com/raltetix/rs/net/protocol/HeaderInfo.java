/*
 * Sums two fixed field sizes into one header length: 1 + 4 = 5.
 */
package com.raltetix.rs.net.protocol;

public class HeaderInfo {
	public static final int FIRST_FIELD_SIZE = 1;
	public static final int SECOND_FIELD_SIZE = 4;

	public static final int headerLength() {
		return FIRST_FIELD_SIZE + SECOND_FIELD_SIZE; 
	}
}
