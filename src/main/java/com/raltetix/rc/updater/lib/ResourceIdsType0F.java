/*
 * Holds int values in public static, non-final fields that share 0x7f0f in the upper 16 bits.
 * Because the fields are not final, readers see the current field value rather than an inlined
 * constant.
 */
package com.raltetix.rc.updater.lib;

public final class ResourceIdsType0F {

	private ResourceIdsType0F() {}

	/**
	 * Only four upper fields exist. upperA at 0x7f0f001a follows lowerZ, while upperB, upperC and
	 * upperD sit far apart, at 0x23, 0xf7 and 0x108 in the low half.
	 */
	public static int upperA = 0x7f0f001a;
	public static int upperB = 0x7f0f0023;
	public static int upperC = 0x7f0f00f7;
	public static int upperD = 0x7f0f0108;

	/**
	 * lowerA to lowerZ occupy 0x7f0f0000 to 0x7f0f0019 with no gaps.
	 */
	public static int lowerA = 0x7f0f0000;
	public static int lowerB = 0x7f0f0001;
	public static int lowerC = 0x7f0f0002;
	public static int lowerD = 0x7f0f0003;
	public static int lowerE = 0x7f0f0004;
	public static int lowerF = 0x7f0f0005;
	public static int lowerG = 0x7f0f0006;
	public static int lowerH = 0x7f0f0007;
	public static int lowerI = 0x7f0f0008;
	public static int lowerJ = 0x7f0f0009;
	public static int lowerK = 0x7f0f000a;
	public static int lowerL = 0x7f0f000b;
	public static int lowerM = 0x7f0f000c;
	public static int lowerN = 0x7f0f000d;
	public static int lowerO = 0x7f0f000e;
	public static int lowerP = 0x7f0f000f;
	public static int lowerQ = 0x7f0f0010;
	public static int lowerR = 0x7f0f0011;
	public static int lowerS = 0x7f0f0012;
	public static int lowerT = 0x7f0f0013;
	public static int lowerU = 0x7f0f0014;
	public static int lowerV = 0x7f0f0015;
	public static int lowerW = 0x7f0f0016;
	public static int lowerX = 0x7f0f0017;
	public static int lowerY = 0x7f0f0018;
	public static int lowerZ = 0x7f0f0019;

}
