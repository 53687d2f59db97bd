package com.raltetix.rs.net.protocol;

/**
 * Both field sizes repeat the values in HeaderInfo, so a size change has to be made in both
 * classes.
 */
public class LengthCalculator {
	public static final int FIRST_FIELD_SIZE = 1;
	public static final int SECOND_FIELD_SIZE = 4;
	
	// Adds the header fields to a positive length; anything else yields 1.
	public static final int paddedLength(int length) {		
		if (length > 0) {
			// Example: a 10-byte body gives 10 + 1 + 4 = 15. A length above Integer.MAX_VALUE - 5
			// wraps to a negative int.
			return length + FIRST_FIELD_SIZE + SECOND_FIELD_SIZE;
		}
		return 1;
	}
}
