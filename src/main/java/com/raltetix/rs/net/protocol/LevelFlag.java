/*
 * Three int constants, 2 to 4, copied into reading classes at compile time.
 */
package com.raltetix.rs.net.protocol;

public class LevelFlag {
	public static final int LEVEL_2 = 2;
	public static final int LEVEL_3 = 3;
	public static final int LEVEL_4 = 4;
}
