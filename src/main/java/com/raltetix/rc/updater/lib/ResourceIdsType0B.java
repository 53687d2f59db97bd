/*
 * Holds int values in public static, non-final fields that share 0x7f0b in the upper 16 bits. The
 * lower letters sit below the upper ones, and each group rises alphabetically.
 */
package com.raltetix.rc.updater.lib;

public final class ResourceIdsType0B {

	private ResourceIdsType0B() {}

	/**
	 * upperA and upperB continue straight after lowerZ at 0x7f0b0019. upperC then jumps to
	 * 0x7f0b0047, and upperL skips 0x50 and 0x51 to land at 0x7f0b0052.
	 */
	public static int upperA = 0x7f0b001a;
	public static int upperB = 0x7f0b001b;
	public static int upperC = 0x7f0b0047;
	public static int upperD = 0x7f0b0048;
	public static int upperE = 0x7f0b0049;
	public static int upperF = 0x7f0b004a;
	public static int upperG = 0x7f0b004b;
	public static int upperH = 0x7f0b004c;
	public static int upperI = 0x7f0b004d;
	public static int upperJ = 0x7f0b004e;
	public static int upperK = 0x7f0b004f;
	public static int upperL = 0x7f0b0052;

	/**
	 * lowerA through lowerZ fill 0x7f0b0000 to 0x7f0b0019 with no gaps, one value per letter.
	 */
	public static int lowerA = 0x7f0b0000;
	public static int lowerB = 0x7f0b0001;
	public static int lowerC = 0x7f0b0002;
	public static int lowerD = 0x7f0b0003;
	public static int lowerE = 0x7f0b0004;
	public static int lowerF = 0x7f0b0005;
	public static int lowerG = 0x7f0b0006;
	public static int lowerH = 0x7f0b0007;
	public static int lowerI = 0x7f0b0008;
	public static int lowerJ = 0x7f0b0009;
	public static int lowerK = 0x7f0b000a;
	public static int lowerL = 0x7f0b000b;
	public static int lowerM = 0x7f0b000c;
	public static int lowerN = 0x7f0b000d;
	public static int lowerO = 0x7f0b000e;
	public static int lowerP = 0x7f0b000f;
	public static int lowerQ = 0x7f0b0010;
	public static int lowerR = 0x7f0b0011;
	public static int lowerS = 0x7f0b0012;
	public static int lowerT = 0x7f0b0013;
	public static int lowerU = 0x7f0b0014;
	public static int lowerV = 0x7f0b0015;
	public static int lowerW = 0x7f0b0016;
	public static int lowerX = 0x7f0b0017;
	public static int lowerY = 0x7f0b0018;
	public static int lowerZ = 0x7f0b0019;

}
