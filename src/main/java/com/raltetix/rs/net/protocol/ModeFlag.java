/*
 * Three int constants, 0 to 2, copied into reading classes at compile time.
 */
package com.raltetix.rs.net.protocol;

public class ModeFlag {

	public static final int MODE_0 = 0;
	public static final int MODE_1 = 1;
	public static final int MODE_2 = 2;
	
}
