/*
 * Three short constants, 0 to 2, assignable to short variables without a cast.
 */
package com.raltetix.rs.net.protocol;

public class PriorityFlag {

	public static final short PRIORITY_0 = 0;
	public static final short PRIORITY_1 = 1;
	public static final short PRIORITY_2 = 2;

}
