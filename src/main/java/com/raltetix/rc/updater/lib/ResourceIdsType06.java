/*
 * Holds a table of int values in public static fields, grouped by letter and suffix, for other
 * code in the program to read by name. Every value shares 0x7f06 in its upper 16 bits and no two
 * fields hold the same value. By value, the groups run lower, upper, lower with 0, upper with 0,
 * then lower with 1, each rising alphabetically. The values are assigned when the class is first
 * initialized, and nothing here reads or changes them afterward.
 */
package com.raltetix.rc.updater.lib;

/**
 * Final with only a private constructor, so it is never instantiated and serves purely as a
 * holder; callers reach each value through the class name, as in ResourceIdsType06.upperA.
 */
public final class ResourceIdsType06 {

	private ResourceIdsType06() {}

	/**
	 * These fields are static but not final, so they are not compile-time constants. Callers read
	 * the live field each time rather than an inlined copy, a switch case label cannot use them,
	 * and any code can overwrite a value for every other reader.
	 */
	public static int upperA = 0x7f06001a;
	public static int upperA0 = 0x7f060067;
	public static int upperB = 0x7f06001b;
	public static int upperB0 = 0x7f060068;
	public static int upperC = 0x7f06001c;
	public static int upperC0 = 0x7f060069;
	public static int upperD = 0x7f06001d;
	public static int upperD0 = 0x7f06006a;
	public static int upperE = 0x7f06001e;
	public static int upperE0 = 0x7f060086;
	public static int upperF = 0x7f06001f;
	public static int upperF0 = 0x7f060087;
	public static int upperG = 0x7f060020;
	public static int upperG0 = 0x7f0603aa;
	public static int upperH = 0x7f060021;
	public static int upperH0 = 0x7f0603ab;
	public static int upperI = 0x7f060022;
	public static int upperI0 = 0x7f0603ac;
	public static int upperJ = 0x7f060023;
	public static int upperJ0 = 0x7f0603ad;
	public static int upperK = 0x7f060024;
	public static int upperK0 = 0x7f0603ae;
	public static int upperL = 0x7f060025;
	public static int upperL0 = 0x7f0603af;
	public static int upperM = 0x7f060026;
	public static int upperM0 = 0x7f0603b0;
	public static int upperN = 0x7f060027;
	public static int upperN0 = 0x7f0603ba;
	public static int upperO = 0x7f060028;
	public static int upperO0 = 0x7f0603bb;
	public static int upperP = 0x7f060029;
	public static int upperP0 = 0x7f0603bc;
	public static int upperQ = 0x7f06002a;
	public static int upperQ0 = 0x7f0603bd;
	public static int upperR = 0x7f06002b;
	public static int upperR0 = 0x7f0603be;
	public static int upperS = 0x7f06002c;
	public static int upperS0 = 0x7f0603bf;
	public static int upperT = 0x7f06002d;
	public static int upperT0 = 0x7f0603c0;
	public static int upperU = 0x7f06002e;
	public static int upperU0 = 0x7f0603c1;
	public static int upperV = 0x7f06002f;
	public static int upperV0 = 0x7f0603c2;
	/**
	 * The upper run breaks here. upperV ends at 0x7f06002f, and upperW resumes at 0x7f060033, so
	 * this class assigns nothing from 0x30 to 0x32. The run then continues without gaps to upperZ
	 * at 0x7f060036.
	 */
	public static int upperW = 0x7f060033;
	public static int upperW0 = 0x7f0603c3;
	public static int upperX = 0x7f060034;
	public static int upperX0 = 0x7f0603c4;
	public static int upperY = 0x7f060035;
	public static int upperY0 = 0x7f0603c5;
	public static int upperZ = 0x7f060036;
	public static int upperZ0 = 0x7f0603c6;

	/**
	 * The plain lower fields take the lowest values, from lowerA at 0x7f060000 through lowerZ at
	 * 0x7f060019 with no gaps, and upperA at 0x7f06001a follows directly.
	 */
	public static int lowerA = 0x7f060000;
	public static int lowerA0 = 0x7f060037;
	/**
	 * Only lowerA through lowerJ have a 1 suffix, and these hold the highest values in the class,
	 * from 0x7f0603c7 up to lowerJ1 at 0x7f0603ff.
	 */
	public static int lowerA1 = 0x7f0603c7;
	public static int lowerB = 0x7f060001;
	public static int lowerB0 = 0x7f060038;
	public static int lowerB1 = 0x7f0603c8;
	public static int lowerC = 0x7f060002;
	public static int lowerC0 = 0x7f060039;
	public static int lowerC1 = 0x7f0603f8;
	public static int lowerD = 0x7f060003;
	public static int lowerD0 = 0x7f06003a;
	public static int lowerD1 = 0x7f0603f9;
	public static int lowerE = 0x7f060004;
	public static int lowerE0 = 0x7f06003e;
	public static int lowerE1 = 0x7f0603fa;
	public static int lowerF = 0x7f060005;
	public static int lowerF0 = 0x7f06003f;
	public static int lowerF1 = 0x7f0603fb;
	public static int lowerG = 0x7f060006;
	public static int lowerG0 = 0x7f060040;
	public static int lowerG1 = 0x7f0603fc;
	public static int lowerH = 0x7f060007;
	public static int lowerH0 = 0x7f060041;
	public static int lowerH1 = 0x7f0603fd;
	public static int lowerI = 0x7f060008;
	public static int lowerI0 = 0x7f060042;
	public static int lowerI1 = 0x7f0603fe;
	public static int lowerJ = 0x7f060009;
	public static int lowerJ0 = 0x7f060043;
	public static int lowerJ1 = 0x7f0603ff;
	public static int lowerK = 0x7f06000a;
	public static int lowerK0 = 0x7f060044;
	public static int lowerL = 0x7f06000b;
	public static int lowerL0 = 0x7f060045;
	public static int lowerM = 0x7f06000c;
	public static int lowerM0 = 0x7f060046;
	public static int lowerN = 0x7f06000d;
	public static int lowerN0 = 0x7f060047;
	public static int lowerO = 0x7f06000e;
	public static int lowerO0 = 0x7f060048;
	public static int lowerP = 0x7f06000f;
	public static int lowerP0 = 0x7f060049;
	public static int lowerQ = 0x7f060010;
	public static int lowerQ0 = 0x7f06004a;
	public static int lowerR = 0x7f060011;
	public static int lowerR0 = 0x7f06004b;
	public static int lowerS = 0x7f060012;
	public static int lowerS0 = 0x7f06004c;
	public static int lowerT = 0x7f060013;
	public static int lowerT0 = 0x7f06004d;
	public static int lowerU = 0x7f060014;
	public static int lowerU0 = 0x7f06004e;
	public static int lowerV = 0x7f060015;
	public static int lowerV0 = 0x7f06004f;
	public static int lowerW = 0x7f060016;
	public static int lowerW0 = 0x7f060050;
	public static int lowerX = 0x7f060017;
	public static int lowerX0 = 0x7f060064;
	public static int lowerY = 0x7f060018;
	public static int lowerY0 = 0x7f060065;
	public static int lowerZ = 0x7f060019;
	public static int lowerZ0 = 0x7f060066;

}
