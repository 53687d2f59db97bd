/*
 * Holds a table of int values in public static, non-final fields, each sharing 0x7f08 in its upper
 * 16 bits and unique within the class. Each group rises alphabetically but with irregular gaps
 * between letters. By value, the groups run lower, upper, lower with 0, then upper with 0, and the
 * single lowerA1 comes last at 0x7f080168.
 */
package com.raltetix.rc.updater.lib;

/**
 * Final with a private constructor, so no instance exists and the fields are read as
 * ResourceIdsType08.upperA and similar. Because the fields are not final, a value stored here by
 * any code is what every later reader sees.
 */
public final class ResourceIdsType08 {

	private ResourceIdsType08() {}

	/**
	 * upperA at 0x7f080060 comes after lowerZ at 0x7f08005e, leaving 0x7f08005f unassigned between
	 * them. The upper letters then climb with gaps to upperZ at 0x7f0800d0.
	 */
	public static int upperA = 0x7f080060;
	public static int upperA0 = 0x7f08010d;
	public static int upperB = 0x7f080064;
	public static int upperB0 = 0x7f080112;
	public static int upperC = 0x7f080065;
	public static int upperC0 = 0x7f080116;
	public static int upperD = 0x7f080069;
	public static int upperD0 = 0x7f080118;
	public static int upperE = 0x7f08006a;
	public static int upperE0 = 0x7f080119;
	public static int upperF = 0x7f08006d;
	public static int upperF0 = 0x7f08011a;
	public static int upperG = 0x7f08006e;
	public static int upperG0 = 0x7f08011b;
	public static int upperH = 0x7f08007a;
	public static int upperH0 = 0x7f08011d;
	public static int upperI = 0x7f08007c;
	public static int upperI0 = 0x7f080122;
	public static int upperJ = 0x7f080082;
	public static int upperJ0 = 0x7f080123;
	public static int upperK = 0x7f080083;
	public static int upperK0 = 0x7f080124;
	public static int upperL = 0x7f08008f;
	public static int upperL0 = 0x7f08012e;
	public static int upperM = 0x7f080094;
	public static int upperM0 = 0x7f08012f;
	public static int upperN = 0x7f080095;
	public static int upperN0 = 0x7f080130;
	public static int upperO = 0x7f080098;
	public static int upperO0 = 0x7f080133;
	public static int upperP = 0x7f080099;
	public static int upperP0 = 0x7f080134;
	public static int upperQ = 0x7f08009c;
	public static int upperQ0 = 0x7f080135;
	public static int upperR = 0x7f0800a6;
	public static int upperR0 = 0x7f080136;
	public static int upperS = 0x7f0800a7;
	public static int upperS0 = 0x7f080138;
	public static int upperT = 0x7f0800bb;
	public static int upperT0 = 0x7f080139;
	public static int upperU = 0x7f0800be;
	public static int upperU0 = 0x7f08013a;
	public static int upperV = 0x7f0800bf;
	public static int upperV0 = 0x7f08013d;
	public static int upperW = 0x7f0800c1;
	public static int upperW0 = 0x7f08014d;
	public static int upperX = 0x7f0800c2;
	public static int upperX0 = 0x7f08014e;
	public static int upperY = 0x7f0800cd;
	public static int upperY0 = 0x7f08015b;
	public static int upperZ = 0x7f0800d0;
	public static int upperZ0 = 0x7f08015c;

	/**
	 * The lowest value is lowerA at 0x7f080028. lowerA through lowerT are contiguous up to
	 * 0x7f08003b, and after that the spacing widens, as with lowerY at 0x56 and lowerZ at 0x5e.
	 */
	public static int lowerA = 0x7f080028;
	/**
	 * lowerA0 at 0x7f0800d5 starts the 0-suffixed lower run just above upperZ. The run ends with
	 * lowerZ0 at 0x7f080108, below upperA0 at 0x7f08010d.
	 */
	public static int lowerA0 = 0x7f0800d5;
	/**
	 * lowerA1 is the only field here with a 1 suffix, and it holds the highest value in the class.
	 */
	public static int lowerA1 = 0x7f080168;
	public static int lowerB = 0x7f080029;
	public static int lowerB0 = 0x7f0800d6;
	public static int lowerC = 0x7f08002a;
	public static int lowerC0 = 0x7f0800d7;
	public static int lowerD = 0x7f08002b;
	public static int lowerD0 = 0x7f0800d8;
	public static int lowerE = 0x7f08002c;
	public static int lowerE0 = 0x7f0800d9;
	public static int lowerF = 0x7f08002d;
	public static int lowerF0 = 0x7f0800de;
	public static int lowerG = 0x7f08002e;
	public static int lowerG0 = 0x7f0800ec;
	public static int lowerH = 0x7f08002f;
	public static int lowerH0 = 0x7f0800ed;
	public static int lowerI = 0x7f080030;
	public static int lowerI0 = 0x7f0800ee;
	public static int lowerJ = 0x7f080031;
	public static int lowerJ0 = 0x7f0800f5;
	public static int lowerK = 0x7f080032;
	public static int lowerK0 = 0x7f0800f7;
	public static int lowerL = 0x7f080033;
	public static int lowerL0 = 0x7f0800f8;
	public static int lowerM = 0x7f080034;
	public static int lowerM0 = 0x7f0800f9;
	public static int lowerN = 0x7f080035;
	public static int lowerN0 = 0x7f0800fa;
	public static int lowerO = 0x7f080036;
	public static int lowerO0 = 0x7f0800fb;
	public static int lowerP = 0x7f080037;
	public static int lowerP0 = 0x7f0800fc;
	public static int lowerQ = 0x7f080038;
	public static int lowerQ0 = 0x7f0800ff;
	public static int lowerR = 0x7f080039;
	public static int lowerR0 = 0x7f080100;
	public static int lowerS = 0x7f08003a;
	public static int lowerS0 = 0x7f080101;
	public static int lowerT = 0x7f08003b;
	public static int lowerT0 = 0x7f080102;
	public static int lowerU = 0x7f08003e;
	public static int lowerU0 = 0x7f080103;
	public static int lowerV = 0x7f080043;
	public static int lowerV0 = 0x7f080104;
	public static int lowerW = 0x7f080047;
	public static int lowerW0 = 0x7f080105;
	public static int lowerX = 0x7f080048;
	public static int lowerX0 = 0x7f080106;
	public static int lowerY = 0x7f080056;
	public static int lowerY0 = 0x7f080107;
	public static int lowerZ = 0x7f08005e;
	public static int lowerZ0 = 0x7f080108;

}
