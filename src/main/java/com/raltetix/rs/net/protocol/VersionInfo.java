/*
 * One int constant, 1, copied into reading classes at compile time.
 */
package com.raltetix.rs.net.protocol;

public class VersionInfo {

	public static final int VERSION = 1;
	
}
