/*
 * Holds a table of int values in public static, non-final fields, each sharing 0x7f07 in its upper
 * 16 bits, and no value repeats. By value, the groups run lower, upper, lower with 0, then upper
 * with 0, each rising alphabetically. Every lower letter has a 0-suffixed partner, but only upperA
 * through upperH do.
 */
package com.raltetix.rc.updater.lib;

/**
 * Final with a private constructor, so it only holds fields reached through the class name. The
 * fields are assigned when the class initializes, and because they are not final, later writes by
 * any code are seen by every reader.
 */
public final class ResourceIdsType07 {

	private ResourceIdsType07() {}

	/**
	 * upperA at 0x7f07001d follows lowerZ at 0x7f07001c, and the upper letters then run without
	 * gaps to upperZ at 0x7f070036.
	 */
	public static int upperA = 0x7f07001d;
	public static int upperA0 = 0x7f07012d;
	public static int upperB = 0x7f07001e;
	public static int upperB0 = 0x7f07012e;
	public static int upperC = 0x7f07001f;
	public static int upperC0 = 0x7f07012f;
	public static int upperD = 0x7f070020;
	public static int upperD0 = 0x7f070130;
	public static int upperE = 0x7f070021;
	public static int upperE0 = 0x7f070131;
	public static int upperF = 0x7f070022;
	public static int upperF0 = 0x7f070132;
	public static int upperG = 0x7f070023;
	/**
	 * upperG0 skips from upperF0's 0x7f070132 to 0x7f070147.
	 */
	public static int upperG0 = 0x7f070147;
	public static int upperH = 0x7f070024;
	public static int upperH0 = 0x7f070148;
	public static int upperI = 0x7f070025;
	public static int upperJ = 0x7f070026;
	public static int upperK = 0x7f070027;
	public static int upperL = 0x7f070028;
	public static int upperM = 0x7f070029;
	public static int upperN = 0x7f07002a;
	public static int upperO = 0x7f07002b;
	public static int upperP = 0x7f07002c;
	public static int upperQ = 0x7f07002d;
	public static int upperR = 0x7f07002e;
	public static int upperS = 0x7f07002f;
	public static int upperT = 0x7f070030;
	public static int upperU = 0x7f070031;
	public static int upperV = 0x7f070032;
	public static int upperW = 0x7f070033;
	public static int upperX = 0x7f070034;
	public static int upperY = 0x7f070035;
	public static int upperZ = 0x7f070036;

	/**
	 * The lower values start at 0x7f070001 rather than zero. They skip 0x7f070005 between lowerD
	 * and lowerE, and 0x7f07000b between lowerI and lowerJ.
	 */
	public static int lowerA = 0x7f070001;
	public static int lowerA0 = 0x7f070037;
	public static int lowerB = 0x7f070002;
	public static int lowerB0 = 0x7f070038;
	public static int lowerC = 0x7f070003;
	public static int lowerC0 = 0x7f070039;
	public static int lowerD = 0x7f070004;
	public static int lowerD0 = 0x7f07003a;
	public static int lowerE = 0x7f070006;
	public static int lowerE0 = 0x7f07003b;
	public static int lowerF = 0x7f070007;
	public static int lowerF0 = 0x7f07003c;
	public static int lowerG = 0x7f070008;
	public static int lowerG0 = 0x7f07003d;
	public static int lowerH = 0x7f070009;
	public static int lowerH0 = 0x7f07003e;
	public static int lowerI = 0x7f07000a;
	public static int lowerI0 = 0x7f07003f;
	public static int lowerJ = 0x7f07000c;
	public static int lowerJ0 = 0x7f070042;
	public static int lowerK = 0x7f07000d;
	public static int lowerK0 = 0x7f070043;
	public static int lowerL = 0x7f07000e;
	public static int lowerL0 = 0x7f070044;
	public static int lowerM = 0x7f07000f;
	public static int lowerM0 = 0x7f070045;
	public static int lowerN = 0x7f070010;
	public static int lowerN0 = 0x7f070046;
	public static int lowerO = 0x7f070011;
	public static int lowerO0 = 0x7f07004a;
	public static int lowerP = 0x7f070012;
	public static int lowerP0 = 0x7f07004b;
	public static int lowerQ = 0x7f070013;
	public static int lowerQ0 = 0x7f07004c;
	public static int lowerR = 0x7f070014;
	public static int lowerR0 = 0x7f07004d;
	public static int lowerS = 0x7f070015;
	public static int lowerS0 = 0x7f07004e;
	public static int lowerT = 0x7f070016;
	public static int lowerT0 = 0x7f07004f;
	public static int lowerU = 0x7f070017;
	/**
	 * The 0-suffixed lower run jumps here from lowerT0 at 0x7f07004f to lowerU0 at 0x7f070127, and
	 * upperA0 at 0x7f07012d picks up right after lowerZ0.
	 */
	public static int lowerU0 = 0x7f070127;
	public static int lowerV = 0x7f070018;
	public static int lowerV0 = 0x7f070128;
	public static int lowerW = 0x7f070019;
	public static int lowerW0 = 0x7f070129;
	public static int lowerX = 0x7f07001a;
	public static int lowerX0 = 0x7f07012a;
	public static int lowerY = 0x7f07001b;
	public static int lowerY0 = 0x7f07012b;
	public static int lowerZ = 0x7f07001c;
	public static int lowerZ0 = 0x7f07012c;

}
