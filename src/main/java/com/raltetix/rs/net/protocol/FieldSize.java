/*
 * Two short size constants, 4 and 6, assignable to short without casts.
 */
package com.raltetix.rs.net.protocol;

public class FieldSize {

	public static final short SIZE_4 = 4;
	public static final short SIZE_6 = 6;
}
