/*
 * Holds twelve attribute resource ids as public static ints; they are not final, so each can be
 * reassigned at runtime, and the private constructor blocks instances.
 */
package com.raltetix.rc.updater.lib;

public final class AttrIds {

    /**
     * Constructors should not be used
     */
    private AttrIds() {
    }

    /**
     * Values run consecutively from 0x7f010000 to 0x7f01000b in name order.
     */
    public static int attrLowerA = 0x7f010000;
    public static int attrLowerB = 0x7f010001;
    public static int attrLowerC = 0x7f010002;
    public static int attrLowerD = 0x7f010003;
    public static int attrLowerE = 0x7f010004;
    public static int attrLowerF = 0x7f010005;
    public static int attrLowerG = 0x7f010006;
    public static int attrLowerH = 0x7f010007;
    public static int attrLowerI = 0x7f010008;
    public static int attrLowerJ = 0x7f010009;
    public static int attrLowerK = 0x7f01000a;
    public static int attrLowerL = 0x7f01000b;
}
