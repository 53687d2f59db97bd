/*
 * Five public static, non-final int fields share the 0x7f09 upper half and run from 0x7f090000 to
 * 0x7f090005, with 0x7f090004 not assigned.
 */
package com.raltetix.rc.updater.lib;

public final class ResourceIdsType09 {

	private ResourceIdsType09() {}

	public static int lowerA = 0x7f090000;
	public static int lowerB = 0x7f090001;
	public static int lowerC = 0x7f090002;
	public static int lowerD = 0x7f090003;
	public static int lowerE = 0x7f090005;

}
