/*
 * Holds string resource ids as public static, non-final ints, readable by name and replaceable at
 * runtime; the private constructor blocks instances. The four series interleave by value: lower
 * (0x7f060000 to 0x7f06001e), then upper (0x7f06001f to 0x7f06005e), then Lower0 (0x7f06005f to
 * 0x7f06007d), then Upper0 (0x7f06007e to 0x7f060082). Field order in the source does not match
 * that numeric order.
 */
package com.raltetix.rc.updater.lib;

public final class StringIds {

    /**
     * Constructors should not be used
     */
    private StringIds() {
    }

    /**
     * From A to K the values are consecutive, 0x7f06001f to 0x7f060029.
     */
    public static int stringUpperA = 0x7f06001f;
    public static int stringUpperB = 0x7f060020;
    public static int stringUpperC = 0x7f060021;
    public static int stringUpperD = 0x7f060022;
    public static int stringUpperE = 0x7f060023;
    public static int stringUpperF = 0x7f060024;
    public static int stringUpperG = 0x7f060025;
    public static int stringUpperH = 0x7f060026;
    public static int stringUpperI = 0x7f060027;
    public static int stringUpperJ = 0x7f060028;
    public static int stringUpperK = 0x7f060029;
    /**
     * The value jumps here from 0x7f060029 to 0x7f06004c, leaving 34 numbers unused; later gaps
     * skip 0x7f060050, 0x7f060053, 0x7f060058 and 0x7f060059.
     */
    public static int stringUpperL = 0x7f06004c;
    public static int stringUpperM = 0x7f06004d;
    public static int stringUpperN = 0x7f06004e;
    public static int stringUpperO = 0x7f06004f;
    public static int stringUpperP = 0x7f060051;
    public static int stringUpperQ = 0x7f060052;
    public static int stringUpperR = 0x7f060054;
    public static int stringUpperS = 0x7f060055;
    public static int stringUpperT = 0x7f060056;
    public static int stringUpperU = 0x7f060057;
    public static int stringUpperV = 0x7f06005a;
    public static int stringUpperW = 0x7f06005b;
    public static int stringUpperX = 0x7f06005c;
    public static int stringUpperY = 0x7f06005d;
    public static int stringUpperZ = 0x7f06005e;
    /**
     * The lower series skips 0x7f060005 and 0x7f060006 after E, and 0x7f06001b to 0x7f06001d
     * before Z.
     */
    public static int stringLowerA = 0x7f060000;
    public static int stringLowerB = 0x7f060001;
    public static int stringLowerC = 0x7f060002;
    public static int stringLowerD = 0x7f060003;
    public static int stringLowerE = 0x7f060004;
    public static int stringLowerF = 0x7f060007;
    public static int stringLowerG = 0x7f060008;
    public static int stringLowerH = 0x7f060009;
    public static int stringLowerI = 0x7f06000a;
    public static int stringLowerJ = 0x7f06000b;
    public static int stringLowerK = 0x7f06000c;
    public static int stringLowerL = 0x7f06000d;
    public static int stringLowerM = 0x7f06000e;
    public static int stringLowerN = 0x7f06000f;
    public static int stringLowerO = 0x7f060010;
    public static int stringLowerP = 0x7f060011;
    public static int stringLowerQ = 0x7f060012;
    public static int stringLowerR = 0x7f060013;
    public static int stringLowerS = 0x7f060014;
    public static int stringLowerT = 0x7f060015;
    public static int stringLowerU = 0x7f060016;
    public static int stringLowerV = 0x7f060017;
    public static int stringLowerW = 0x7f060018;
    public static int stringLowerX = 0x7f060019;
    public static int stringLowerY = 0x7f06001a;
    public static int stringLowerZ = 0x7f06001e;
    /**
     * Upper0 covers only A0 to E0, five consecutive values after Lower0Z.
     */
    public static int stringUpperA0 = 0x7f06007e;
    public static int stringUpperB0 = 0x7f06007f;
    public static int stringUpperC0 = 0x7f060080;
    public static int stringUpperD0 = 0x7f060081;
    public static int stringUpperE0 = 0x7f060082;
    /**
     * Lower0 skips three values after G0 and two after Q0.
     */
    public static int stringLowerA0 = 0x7f06005f;
    public static int stringLowerB0 = 0x7f060060;
    public static int stringLowerC0 = 0x7f060061;
    public static int stringLowerD0 = 0x7f060062;
    public static int stringLowerE0 = 0x7f060063;
    public static int stringLowerF0 = 0x7f060064;
    public static int stringLowerG0 = 0x7f060065;
    public static int stringLowerH0 = 0x7f060069;
    public static int stringLowerI0 = 0x7f06006a;
    public static int stringLowerJ0 = 0x7f06006b;
    public static int stringLowerK0 = 0x7f06006c;
    public static int stringLowerL0 = 0x7f06006d;
    public static int stringLowerM0 = 0x7f06006e;
    public static int stringLowerN0 = 0x7f06006f;
    public static int stringLowerO0 = 0x7f060070;
    public static int stringLowerP0 = 0x7f060071;
    public static int stringLowerQ0 = 0x7f060072;
    public static int stringLowerR0 = 0x7f060075;
    public static int stringLowerS0 = 0x7f060076;
    public static int stringLowerT0 = 0x7f060077;
    public static int stringLowerU0 = 0x7f060078;
    public static int stringLowerV0 = 0x7f060079;
    public static int stringLowerW0 = 0x7f06007a;
    public static int stringLowerX0 = 0x7f06007b;
    public static int stringLowerY0 = 0x7f06007c;
    public static int stringLowerZ0 = 0x7f06007d;
}
