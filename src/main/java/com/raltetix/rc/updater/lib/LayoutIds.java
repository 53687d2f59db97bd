/*
 * Holds layout resource ids as public static, non-final ints, so code reads them by name and any
 * value can be replaced at runtime; the private constructor blocks instances. Names form letter
 * series: upper and lower, then each again with suffixes 0 through 3, plus a lower series with
 * suffix 4. Numerically the series interleave: each lower series comes before its upper series,
 * which comes before the next suffix's lower series, so the values climb from layoutLowerA to
 * layoutLowerL4. Within a series some numbers are skipped.
 */
package com.raltetix.rc.updater.lib;

public final class LayoutIds {

    /**
     * Constructors should not be used
     */
    private LayoutIds() {
    }

    /**
     * The upper series runs from 0x7f03001b to 0x7f030036, skipping 0x7f03001d and 0x7f030028.
     */
    public static int layoutUpperA = 0x7f03001b;
    public static int layoutUpperB = 0x7f03001c;
    public static int layoutUpperC = 0x7f03001e;
    public static int layoutUpperD = 0x7f03001f;
    public static int layoutUpperE = 0x7f030020;
    public static int layoutUpperF = 0x7f030021;
    public static int layoutUpperG = 0x7f030022;
    public static int layoutUpperH = 0x7f030023;
    public static int layoutUpperI = 0x7f030024;
    public static int layoutUpperJ = 0x7f030025;
    public static int layoutUpperK = 0x7f030026;
    public static int layoutUpperL = 0x7f030027;
    public static int layoutUpperM = 0x7f030029;
    public static int layoutUpperN = 0x7f03002a;
    public static int layoutUpperO = 0x7f03002b;
    public static int layoutUpperP = 0x7f03002c;
    public static int layoutUpperQ = 0x7f03002d;
    public static int layoutUpperR = 0x7f03002e;
    public static int layoutUpperS = 0x7f03002f;
    public static int layoutUpperT = 0x7f030030;
    public static int layoutUpperU = 0x7f030031;
    public static int layoutUpperV = 0x7f030032;
    public static int layoutUpperW = 0x7f030033;
    public static int layoutUpperX = 0x7f030034;
    public static int layoutUpperY = 0x7f030035;
    public static int layoutUpperZ = 0x7f030036;
    /**
     * The lower series holds the lowest values, 0x7f030000 to 0x7f03001a, skipping 0x7f030012.
     */
    public static int layoutLowerA = 0x7f030000;
    public static int layoutLowerB = 0x7f030001;
    public static int layoutLowerC = 0x7f030002;
    public static int layoutLowerD = 0x7f030003;
    public static int layoutLowerE = 0x7f030004;
    public static int layoutLowerF = 0x7f030005;
    public static int layoutLowerG = 0x7f030006;
    public static int layoutLowerH = 0x7f030007;
    public static int layoutLowerI = 0x7f030008;
    public static int layoutLowerJ = 0x7f030009;
    public static int layoutLowerK = 0x7f03000a;
    public static int layoutLowerL = 0x7f03000b;
    public static int layoutLowerM = 0x7f03000c;
    public static int layoutLowerN = 0x7f03000d;
    public static int layoutLowerO = 0x7f03000e;
    public static int layoutLowerP = 0x7f03000f;
    public static int layoutLowerQ = 0x7f030010;
    public static int layoutLowerR = 0x7f030011;
    public static int layoutLowerS = 0x7f030013;
    public static int layoutLowerT = 0x7f030014;
    public static int layoutLowerU = 0x7f030015;
    public static int layoutLowerV = 0x7f030016;
    public static int layoutLowerW = 0x7f030017;
    public static int layoutLowerX = 0x7f030018;
    public static int layoutLowerY = 0x7f030019;
    public static int layoutLowerZ = 0x7f03001a;
    /**
     * The Upper0 series runs from 0x7f030057 to 0x7f030073, skipping 0x7f03005d, 0x7f03005f and
     * 0x7f030060.
     */
    public static int layoutUpperA0 = 0x7f030057;
    public static int layoutUpperB0 = 0x7f030058;
    public static int layoutUpperC0 = 0x7f030059;
    public static int layoutUpperD0 = 0x7f03005a;
    public static int layoutUpperE0 = 0x7f03005b;
    public static int layoutUpperF0 = 0x7f03005c;
    public static int layoutUpperG0 = 0x7f03005e;
    public static int layoutUpperH0 = 0x7f030061;
    public static int layoutUpperI0 = 0x7f030062;
    public static int layoutUpperJ0 = 0x7f030063;
    public static int layoutUpperK0 = 0x7f030064;
    public static int layoutUpperL0 = 0x7f030065;
    public static int layoutUpperM0 = 0x7f030066;
    public static int layoutUpperN0 = 0x7f030067;
    public static int layoutUpperO0 = 0x7f030068;
    public static int layoutUpperP0 = 0x7f030069;
    public static int layoutUpperQ0 = 0x7f03006a;
    public static int layoutUpperR0 = 0x7f03006b;
    public static int layoutUpperS0 = 0x7f03006c;
    public static int layoutUpperT0 = 0x7f03006d;
    public static int layoutUpperU0 = 0x7f03006e;
    public static int layoutUpperV0 = 0x7f03006f;
    public static int layoutUpperW0 = 0x7f030070;
    public static int layoutUpperX0 = 0x7f030071;
    public static int layoutUpperY0 = 0x7f030072;
    public static int layoutUpperZ0 = 0x7f030073;
    /**
     * The Lower0 series runs from 0x7f030037 to 0x7f030056, below Upper0, with gaps after I0, L0,
     * P0 and R0.
     */
    public static int layoutLowerA0 = 0x7f030037;
    public static int layoutLowerB0 = 0x7f030038;
    public static int layoutLowerC0 = 0x7f030039;
    public static int layoutLowerD0 = 0x7f03003a;
    public static int layoutLowerE0 = 0x7f03003b;
    public static int layoutLowerF0 = 0x7f03003c;
    public static int layoutLowerG0 = 0x7f03003d;
    public static int layoutLowerH0 = 0x7f03003e;
    public static int layoutLowerI0 = 0x7f03003f;
    public static int layoutLowerJ0 = 0x7f030041;
    public static int layoutLowerK0 = 0x7f030042;
    public static int layoutLowerL0 = 0x7f030043;
    public static int layoutLowerM0 = 0x7f030045;
    public static int layoutLowerN0 = 0x7f030046;
    public static int layoutLowerO0 = 0x7f030047;
    public static int layoutLowerP0 = 0x7f030048;
    public static int layoutLowerQ0 = 0x7f03004c;
    public static int layoutLowerR0 = 0x7f03004d;
    public static int layoutLowerS0 = 0x7f03004f;
    public static int layoutLowerT0 = 0x7f030050;
    public static int layoutLowerU0 = 0x7f030051;
    public static int layoutLowerV0 = 0x7f030052;
    public static int layoutLowerW0 = 0x7f030053;
    public static int layoutLowerX0 = 0x7f030054;
    public static int layoutLowerY0 = 0x7f030055;
    public static int layoutLowerZ0 = 0x7f030056;
    /**
     * The Upper1 series runs from 0x7f030098 to 0x7f0300bd, with several gaps, for example three
     * values between Q1 and R1.
     */
    public static int layoutUpperA1 = 0x7f030098;
    public static int layoutUpperB1 = 0x7f030099;
    public static int layoutUpperC1 = 0x7f03009a;
    public static int layoutUpperD1 = 0x7f03009b;
    public static int layoutUpperE1 = 0x7f03009c;
    public static int layoutUpperF1 = 0x7f03009d;
    public static int layoutUpperG1 = 0x7f0300a0;
    public static int layoutUpperH1 = 0x7f0300a1;
    public static int layoutUpperI1 = 0x7f0300a2;
    public static int layoutUpperJ1 = 0x7f0300a3;
    public static int layoutUpperK1 = 0x7f0300a4;
    public static int layoutUpperL1 = 0x7f0300a5;
    public static int layoutUpperM1 = 0x7f0300a7;
    public static int layoutUpperN1 = 0x7f0300a8;
    public static int layoutUpperO1 = 0x7f0300a9;
    public static int layoutUpperP1 = 0x7f0300aa;
    public static int layoutUpperQ1 = 0x7f0300ab;
    public static int layoutUpperR1 = 0x7f0300af;
    public static int layoutUpperS1 = 0x7f0300b1;
    public static int layoutUpperT1 = 0x7f0300b2;
    public static int layoutUpperU1 = 0x7f0300b6;
    public static int layoutUpperV1 = 0x7f0300b7;
    public static int layoutUpperW1 = 0x7f0300ba;
    public static int layoutUpperX1 = 0x7f0300bb;
    public static int layoutUpperY1 = 0x7f0300bc;
    public static int layoutUpperZ1 = 0x7f0300bd;
    /**
     * The Lower1 series runs from 0x7f030074 to 0x7f030097; A1 to B1 and B1 to C1 each jump by
     * five.
     */
    public static int layoutLowerA1 = 0x7f030074;
    public static int layoutLowerB1 = 0x7f030079;
    public static int layoutLowerC1 = 0x7f03007e;
    public static int layoutLowerD1 = 0x7f03007f;
    public static int layoutLowerE1 = 0x7f030080;
    public static int layoutLowerF1 = 0x7f030081;
    public static int layoutLowerG1 = 0x7f030082;
    public static int layoutLowerH1 = 0x7f030083;
    public static int layoutLowerI1 = 0x7f030084;
    public static int layoutLowerJ1 = 0x7f030086;
    public static int layoutLowerK1 = 0x7f030087;
    public static int layoutLowerL1 = 0x7f030088;
    public static int layoutLowerM1 = 0x7f030089;
    public static int layoutLowerN1 = 0x7f03008a;
    public static int layoutLowerO1 = 0x7f03008b;
    public static int layoutLowerP1 = 0x7f03008c;
    public static int layoutLowerQ1 = 0x7f03008d;
    public static int layoutLowerR1 = 0x7f03008e;
    public static int layoutLowerS1 = 0x7f03008f;
    public static int layoutLowerT1 = 0x7f030091;
    public static int layoutLowerU1 = 0x7f030092;
    public static int layoutLowerV1 = 0x7f030093;
    public static int layoutLowerW1 = 0x7f030094;
    public static int layoutLowerX1 = 0x7f030095;
    public static int layoutLowerY1 = 0x7f030096;
    public static int layoutLowerZ1 = 0x7f030097;
    /**
     * The Upper2 series runs from 0x7f0300de to 0x7f0300fc, with three values skipped between I2
     * and J2.
     */
    public static int layoutUpperA2 = 0x7f0300de;
    public static int layoutUpperB2 = 0x7f0300df;
    public static int layoutUpperC2 = 0x7f0300e0;
    public static int layoutUpperD2 = 0x7f0300e1;
    public static int layoutUpperE2 = 0x7f0300e2;
    public static int layoutUpperF2 = 0x7f0300e4;
    public static int layoutUpperG2 = 0x7f0300e5;
    public static int layoutUpperH2 = 0x7f0300e6;
    public static int layoutUpperI2 = 0x7f0300e7;
    public static int layoutUpperJ2 = 0x7f0300eb;
    public static int layoutUpperK2 = 0x7f0300ec;
    public static int layoutUpperL2 = 0x7f0300ed;
    public static int layoutUpperM2 = 0x7f0300ee;
    public static int layoutUpperN2 = 0x7f0300ef;
    public static int layoutUpperO2 = 0x7f0300f0;
    public static int layoutUpperP2 = 0x7f0300f2;
    public static int layoutUpperQ2 = 0x7f0300f3;
    public static int layoutUpperR2 = 0x7f0300f4;
    public static int layoutUpperS2 = 0x7f0300f5;
    public static int layoutUpperT2 = 0x7f0300f6;
    public static int layoutUpperU2 = 0x7f0300f7;
    public static int layoutUpperV2 = 0x7f0300f8;
    public static int layoutUpperW2 = 0x7f0300f9;
    public static int layoutUpperX2 = 0x7f0300fa;
    public static int layoutUpperY2 = 0x7f0300fb;
    public static int layoutUpperZ2 = 0x7f0300fc;
    /**
     * The Lower2 series runs from 0x7f0300be to 0x7f0300dd, just below Upper2.
     */
    public static int layoutLowerA2 = 0x7f0300be;
    public static int layoutLowerB2 = 0x7f0300bf;
    public static int layoutLowerC2 = 0x7f0300c0;
    public static int layoutLowerD2 = 0x7f0300c1;
    public static int layoutLowerE2 = 0x7f0300c3;
    public static int layoutLowerF2 = 0x7f0300c4;
    public static int layoutLowerG2 = 0x7f0300c6;
    public static int layoutLowerH2 = 0x7f0300c7;
    public static int layoutLowerI2 = 0x7f0300c8;
    public static int layoutLowerJ2 = 0x7f0300ca;
    public static int layoutLowerK2 = 0x7f0300cc;
    public static int layoutLowerL2 = 0x7f0300cd;
    public static int layoutLowerM2 = 0x7f0300ce;
    public static int layoutLowerN2 = 0x7f0300cf;
    public static int layoutLowerO2 = 0x7f0300d1;
    public static int layoutLowerP2 = 0x7f0300d3;
    public static int layoutLowerQ2 = 0x7f0300d4;
    public static int layoutLowerR2 = 0x7f0300d5;
    public static int layoutLowerS2 = 0x7f0300d6;
    public static int layoutLowerT2 = 0x7f0300d7;
    public static int layoutLowerU2 = 0x7f0300d8;
    public static int layoutLowerV2 = 0x7f0300d9;
    public static int layoutLowerW2 = 0x7f0300da;
    public static int layoutLowerX2 = 0x7f0300db;
    public static int layoutLowerY2 = 0x7f0300dc;
    public static int layoutLowerZ2 = 0x7f0300dd;
    /**
     * The Upper3 series runs from 0x7f030118 to 0x7f030132, skipping only 0x7f030129.
     */
    public static int layoutUpperA3 = 0x7f030118;
    public static int layoutUpperB3 = 0x7f030119;
    public static int layoutUpperC3 = 0x7f03011a;
    public static int layoutUpperD3 = 0x7f03011b;
    public static int layoutUpperE3 = 0x7f03011c;
    public static int layoutUpperF3 = 0x7f03011d;
    public static int layoutUpperG3 = 0x7f03011e;
    public static int layoutUpperH3 = 0x7f03011f;
    public static int layoutUpperI3 = 0x7f030120;
    public static int layoutUpperJ3 = 0x7f030121;
    public static int layoutUpperK3 = 0x7f030122;
    public static int layoutUpperL3 = 0x7f030123;
    public static int layoutUpperM3 = 0x7f030124;
    public static int layoutUpperN3 = 0x7f030125;
    public static int layoutUpperO3 = 0x7f030126;
    public static int layoutUpperP3 = 0x7f030127;
    public static int layoutUpperQ3 = 0x7f030128;
    public static int layoutUpperR3 = 0x7f03012a;
    public static int layoutUpperS3 = 0x7f03012b;
    public static int layoutUpperT3 = 0x7f03012c;
    public static int layoutUpperU3 = 0x7f03012d;
    public static int layoutUpperV3 = 0x7f03012e;
    public static int layoutUpperW3 = 0x7f03012f;
    public static int layoutUpperX3 = 0x7f030130;
    public static int layoutUpperY3 = 0x7f030131;
    public static int layoutUpperZ3 = 0x7f030132;
    /**
     * The Lower3 series runs from 0x7f0300fd to 0x7f030117, skipping only 0x7f030114.
     */
    public static int layoutLowerA3 = 0x7f0300fd;
    public static int layoutLowerB3 = 0x7f0300fe;
    public static int layoutLowerC3 = 0x7f0300ff;
    public static int layoutLowerD3 = 0x7f030100;
    public static int layoutLowerE3 = 0x7f030101;
    public static int layoutLowerF3 = 0x7f030102;
    public static int layoutLowerG3 = 0x7f030103;
    public static int layoutLowerH3 = 0x7f030104;
    public static int layoutLowerI3 = 0x7f030105;
    public static int layoutLowerJ3 = 0x7f030106;
    public static int layoutLowerK3 = 0x7f030107;
    public static int layoutLowerL3 = 0x7f030108;
    public static int layoutLowerM3 = 0x7f030109;
    public static int layoutLowerN3 = 0x7f03010a;
    public static int layoutLowerO3 = 0x7f03010b;
    public static int layoutLowerP3 = 0x7f03010c;
    public static int layoutLowerQ3 = 0x7f03010d;
    public static int layoutLowerR3 = 0x7f03010e;
    public static int layoutLowerS3 = 0x7f03010f;
    public static int layoutLowerT3 = 0x7f030110;
    public static int layoutLowerU3 = 0x7f030111;
    public static int layoutLowerV3 = 0x7f030112;
    public static int layoutLowerW3 = 0x7f030113;
    public static int layoutLowerX3 = 0x7f030115;
    public static int layoutLowerY3 = 0x7f030116;
    public static int layoutLowerZ3 = 0x7f030117;
    /**
     * The Lower4 series has twelve consecutive values, 0x7f030134 to 0x7f03013f, and has no upper
     * counterpart; 0x7f030133 sits unused between it and Upper3.
     */
    public static int layoutLowerA4 = 0x7f030134;
    public static int layoutLowerB4 = 0x7f030135;
    public static int layoutLowerC4 = 0x7f030136;
    public static int layoutLowerD4 = 0x7f030137;
    public static int layoutLowerE4 = 0x7f030138;
    public static int layoutLowerF4 = 0x7f030139;
    public static int layoutLowerG4 = 0x7f03013a;
    public static int layoutLowerH4 = 0x7f03013b;
    public static int layoutLowerI4 = 0x7f03013c;
    public static int layoutLowerJ4 = 0x7f03013d;
    public static int layoutLowerK4 = 0x7f03013e;
    public static int layoutLowerL4 = 0x7f03013f;
}
