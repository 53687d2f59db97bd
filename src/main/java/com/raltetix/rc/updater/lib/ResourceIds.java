/*
 * Holds a flat table of int resource ids as public static fields on a class that cannot be
 * instantiated. Each field name spells its value in hexadecimal: for example, res_7f100008 holds
 * 2131755016, which is 0x7f100008. Declaration order does not follow numeric order, so look fields
 * up by name rather than by position. The class has no methods and no logic, so readers only ever
 * access the fields statically.
 */
package com.raltetix.rc.updater.lib;

// Generated resource ids; each field is named after the hex value it holds.
public final class ResourceIds {
    /**
     * The constructor is private and the class is final, so there are no instances and no
     * subclasses. Callers must write ResourceIds.res_7f100008 and never go through an object
     * reference.
     */
    private ResourceIds() {
    }

    /**
     * The value matches the name read as hex: 0x7f100000 is 2131755008, and adding 0x8 gives
     * 2131755016. The fields are static but not final, so they are not compile-time constants.
     * Callers read them at run time, cannot use them as switch case labels, and would all see the
     * new value if any code assigned one.
     */
    public static int res_7f100008 = 2131755016;
    /**
     * To check any pair, subtract 2131755008 from the value and compare the result with the last
     * hex digits of the name. Here 2131755017 − 2131755008 = 9, which is 0x009, and that matches
     * res_7f100009.
     */
    public static int res_7f100009 = 2131755017;
    public static int res_7f10000a = 2131755018;
    public static int res_7f10000b = 2131755019;
    public static int res_7f10000c = 2131755020;
    public static int res_7f10000d = 2131755021;
    public static int res_7f10000e = 2131755022;
    public static int res_7f10000f = 2131755023;
    public static int res_7f100010 = 2131755024;
    public static int res_7f100011 = 2131755025;
    /**
     * Declaration order differs from numeric order here: res_7f100013 (2131755027) comes before
     * res_7f100012 (2131755026), which is on the next line. Nearby lines can still hold
     * neighbouring values.
     */
    public static int res_7f100013 = 2131755027;
    public static int res_7f100012 = 2131755026;
    /**
     * From here down to res_7f10003c, each line's value is one more than the line above. The run
     * goes from 0x14 = 20 (2131755028) to 0x3c = 60 (2131755068).
     */
    public static int res_7f100014 = 2131755028;
    public static int res_7f100015 = 2131755029;
    public static int res_7f100016 = 2131755030;
    public static int res_7f100017 = 2131755031;
    public static int res_7f100018 = 2131755032;
    public static int res_7f100019 = 2131755033;
    public static int res_7f10001a = 2131755034;
    public static int res_7f10001b = 2131755035;
    public static int res_7f10001c = 2131755036;
    public static int res_7f10001d = 2131755037;
    public static int res_7f10001e = 2131755038;
    public static int res_7f10001f = 2131755039;
    public static int res_7f100020 = 2131755040;
    public static int res_7f100021 = 2131755041;
    public static int res_7f100022 = 2131755042;
    public static int res_7f100023 = 2131755043;
    public static int res_7f100024 = 2131755044;
    public static int res_7f100025 = 2131755045;
    public static int res_7f100026 = 2131755046;
    public static int res_7f100027 = 2131755047;
    public static int res_7f100028 = 2131755048;
    public static int res_7f100029 = 2131755049;
    public static int res_7f10002a = 2131755050;
    public static int res_7f10002b = 2131755051;
    public static int res_7f10002c = 2131755052;
    public static int res_7f10002d = 2131755053;
    public static int res_7f10002e = 2131755054;
    public static int res_7f10002f = 2131755055;
    public static int res_7f100030 = 2131755056;
    public static int res_7f100031 = 2131755057;
    public static int res_7f100032 = 2131755058;
    public static int res_7f100033 = 2131755059;
    public static int res_7f100034 = 2131755060;
    public static int res_7f100035 = 2131755061;
    public static int res_7f100036 = 2131755062;
    public static int res_7f100037 = 2131755063;
    public static int res_7f100038 = 2131755064;
    public static int res_7f100039 = 2131755065;
    public static int res_7f10003a = 2131755066;
    public static int res_7f10003b = 2131755067;
    public static int res_7f10003c = 2131755068;
    /**
     * From here on, fields come in repeating groups of six, and each position in a group walks its
     * own range. This group is 0x70, 0xa4, 0xed, 0x11c and 0x15b; the next group starts at 0x3d.
     * For example, 0xed = 237 gives 2131755245.
     */
    public static int res_7f100070 = 2131755120;
    public static int res_7f1000a4 = 2131755172;
    public static int res_7f1000ed = 2131755245;
    /**
     * 0x11c = 284 gives 2131755292. The fifth position is not monotonic: the next two groups hold
     * 0x11a (2131755290) and 0x11b (2131755291), both smaller than this one.
     */
    public static int res_7f10011c = 2131755292;
    public static int res_7f10015b = 2131755355;
    public static int res_7f10003d = 2131755069;
    public static int res_7f100071 = 2131755121;
    public static int res_7f1000a6 = 2131755174;
    public static int res_7f1000ee = 2131755246;
    /**
     * 0x11a = 282 gives 2131755290. It sits between res_7f10011c above and res_7f10011b below,
     * which shows that alphabetical or numeric search in this file has to go by name.
     */
    public static int res_7f10011a = 2131755290;
    public static int res_7f10015c = 2131755356;
    public static int res_7f10003e = 2131755070;
    public static int res_7f100072 = 2131755122;
    public static int res_7f1000a7 = 2131755175;
    public static int res_7f1000ef = 2131755247;
    public static int res_7f10011b = 2131755291;
    public static int res_7f10015d = 2131755357;
    public static int res_7f10003f = 2131755071;
    public static int res_7f100073 = 2131755123;
    public static int res_7f1000a8 = 2131755176;
    public static int res_7f1000f0 = 2131755248;
    public static int res_7f10011e = 2131755294;
    public static int res_7f10015e = 2131755358;
    public static int res_7f100040 = 2131755072;
    public static int res_7f100074 = 2131755124;
    /**
     * The third position jumps from 0xa8 (2131755176, res_7f1000a8) to 0xb4 = 180, which gives
     * 2131755188. Consecutive groups can therefore differ by more than one in a position.
     */
    public static int res_7f1000b4 = 2131755188;
    public static int res_7f1000f1 = 2131755249;
    public static int res_7f10011f = 2131755295;
    public static int res_7f10015f = 2131755359;
    public static int res_7f100041 = 2131755073;
    public static int res_7f100075 = 2131755125;
    public static int res_7f1000b5 = 2131755189;
    public static int res_7f1000f2 = 2131755250;
    public static int res_7f100120 = 2131755296;
    public static int res_7f100160 = 2131755360;
    public static int res_7f100042 = 2131755074;
    public static int res_7f100076 = 2131755126;
    public static int res_7f1000b6 = 2131755190;
    public static int res_7f1000f3 = 2131755251;
    public static int res_7f100123 = 2131755299;
    public static int res_7f100161 = 2131755361;
    public static int res_7f100043 = 2131755075;
    public static int res_7f100077 = 2131755127;
    public static int res_7f1000b7 = 2131755191;
    public static int res_7f1000f4 = 2131755252;
    public static int res_7f100121 = 2131755297;
    public static int res_7f100162 = 2131755362;
    /**
     * The first position jumps from 0x43 to 0x52 = 82, giving 2131755090. A lower value, 0x44
     * (2131755076), only appears further down at res_7f100044.
     */
    public static int res_7f100052 = 2131755090;
    public static int res_7f100078 = 2131755128;
    public static int res_7f1000b8 = 2131755192;
    public static int res_7f1000f5 = 2131755253;
    public static int res_7f100122 = 2131755298;
    public static int res_7f100163 = 2131755363;
    public static int res_7f100053 = 2131755091;
    public static int res_7f100079 = 2131755129;
    public static int res_7f1000b9 = 2131755193;
    public static int res_7f1000f6 = 2131755254;
    public static int res_7f100124 = 2131755300;
    public static int res_7f100164 = 2131755364;
    public static int res_7f100054 = 2131755092;
    public static int res_7f10007a = 2131755130;
    public static int res_7f1000ba = 2131755194;
    public static int res_7f1000f7 = 2131755255;
    public static int res_7f100125 = 2131755301;
    public static int res_7f100165 = 2131755365;
    public static int res_7f100055 = 2131755093;
    /**
     * 0x80 = 128 gives 2131755136. Two groups later, res_7f10007b holds the smaller 2131755131
     * (0x7b = 123), so this position also goes back down.
     */
    public static int res_7f100080 = 2131755136;
    public static int res_7f1000bb = 2131755195;
    public static int res_7f1000f8 = 2131755256;
    /**
     * 0x132 = 306 gives 2131755314. The fifth position jumps up from 0x125 (2131755301) in the
     * previous group.
     */
    public static int res_7f100132 = 2131755314;
    public static int res_7f100166 = 2131755366;
    public static int res_7f100056 = 2131755094;
    public static int res_7f100081 = 2131755137;
    public static int res_7f1000bc = 2131755196;
    public static int res_7f1000f9 = 2131755257;
    public static int res_7f100133 = 2131755315;
    public static int res_7f100167 = 2131755367;
    public static int res_7f100057 = 2131755095;
    public static int res_7f10007b = 2131755131;
    public static int res_7f1000bd = 2131755197;
    public static int res_7f1000fa = 2131755258;
    public static int res_7f100134 = 2131755316;
    public static int res_7f100168 = 2131755368;
    public static int res_7f100058 = 2131755096;
    public static int res_7f10007c = 2131755132;
    public static int res_7f1000bf = 2131755199;
    public static int res_7f1000fb = 2131755259;
    public static int res_7f100135 = 2131755317;
    public static int res_7f100169 = 2131755369;
    /**
     * 0x44 = 68 gives 2131755076. This is numerically the neighbour of res_7f100043, even though
     * it is declared dozens of lines later.
     */
    public static int res_7f100044 = 2131755076;
    public static int res_7f10007d = 2131755133;
    public static int res_7f1000c0 = 2131755200;
    public static int res_7f1000fc = 2131755260;
    public static int res_7f100136 = 2131755318;
    public static int res_7f10016a = 2131755370;
    public static int res_7f100045 = 2131755077;
    public static int res_7f10007e = 2131755134;
    public static int res_7f1000c1 = 2131755201;
    public static int res_7f1000fd = 2131755261;
    public static int res_7f100137 = 2131755319;
    public static int res_7f10016b = 2131755371;
    public static int res_7f100046 = 2131755078;
    public static int res_7f10007f = 2131755135;
    public static int res_7f1000c2 = 2131755202;
    public static int res_7f1000fe = 2131755262;
    public static int res_7f100138 = 2131755320;
    public static int res_7f10016c = 2131755372;
    /**
     * 0x4a = 74 gives 2131755082. The next group's first field is 0x47 (2131755079), so 0x4a is
     * declared ahead of 0x47, 0x48 and 0x49.
     */
    public static int res_7f10004a = 2131755082;
    public static int res_7f100082 = 2131755138;
    public static int res_7f1000c3 = 2131755203;
    public static int res_7f1000ff = 2131755263;
    public static int res_7f100139 = 2131755321;
    public static int res_7f10016d = 2131755373;
    public static int res_7f100047 = 2131755079;
    public static int res_7f100083 = 2131755139;
    public static int res_7f1000c4 = 2131755204;
    public static int res_7f100100 = 2131755264;
    public static int res_7f10013a = 2131755322;
    public static int res_7f10016e = 2131755374;
    public static int res_7f100048 = 2131755080;
    public static int res_7f100084 = 2131755140;
    public static int res_7f1000c5 = 2131755205;
    public static int res_7f100101 = 2131755265;
    public static int res_7f10013b = 2131755323;
    public static int res_7f10016f = 2131755375;
    public static int res_7f100049 = 2131755081;
    public static int res_7f100085 = 2131755141;
    public static int res_7f1000c6 = 2131755206;
    public static int res_7f100102 = 2131755266;
    public static int res_7f10013c = 2131755324;
    public static int res_7f100170 = 2131755376;
    public static int res_7f10004b = 2131755083;
    public static int res_7f100086 = 2131755142;
    public static int res_7f1000c7 = 2131755207;
    public static int res_7f100103 = 2131755267;
    public static int res_7f10013d = 2131755325;
    public static int res_7f100171 = 2131755377;
    public static int res_7f10004c = 2131755084;
    public static int res_7f100087 = 2131755143;
    /**
     * 0xcd = 205 gives 2131755213. It is declared before 0xc8 (2131755208) in the following group,
     * another place where position and value disagree.
     */
    public static int res_7f1000cd = 2131755213;
    public static int res_7f100104 = 2131755268;
    public static int res_7f100143 = 2131755331;
    public static int res_7f100172 = 2131755378;
    public static int res_7f10004d = 2131755085;
    public static int res_7f100088 = 2131755144;
    public static int res_7f1000c8 = 2131755208;
    public static int res_7f100105 = 2131755269;
    public static int res_7f100144 = 2131755332;
    public static int res_7f100173 = 2131755379;
    public static int res_7f100051 = 2131755089;
    public static int res_7f100089 = 2131755145;
    public static int res_7f1000c9 = 2131755209;
    public static int res_7f100106 = 2131755270;
    public static int res_7f10013e = 2131755326;
    public static int res_7f100174 = 2131755380;
    public static int res_7f10004e = 2131755086;
    public static int res_7f10008a = 2131755146;
    public static int res_7f1000ca = 2131755210;
    public static int res_7f100107 = 2131755271;
    public static int res_7f10013f = 2131755327;
    public static int res_7f100175 = 2131755381;
    public static int res_7f10004f = 2131755087;
    public static int res_7f10008b = 2131755147;
    public static int res_7f1000cb = 2131755211;
    public static int res_7f100108 = 2131755272;
    public static int res_7f100140 = 2131755328;
    public static int res_7f100176 = 2131755382;
    public static int res_7f100050 = 2131755088;
    public static int res_7f10008c = 2131755148;
    public static int res_7f1000cc = 2131755212;
    public static int res_7f100109 = 2131755273;
    public static int res_7f100141 = 2131755329;
    /**
     * 0x178 = 376 gives 2131755384. The sixth position steps from 0x176 (2131755382) in the group
     * above straight to 0x178 here.
     */
    public static int res_7f100178 = 2131755384;
    /**
     * 0x5d = 93 gives 2131755101. It is followed in later groups by 0x59, 0x5a, 0x5b and 0x5c,
     * then by 0x5e.
     */
    public static int res_7f10005d = 2131755101;
    public static int res_7f10008d = 2131755149;
    public static int res_7f1000ce = 2131755214;
    public static int res_7f10010a = 2131755274;
    public static int res_7f100142 = 2131755330;
    public static int res_7f100179 = 2131755385;
    public static int res_7f100059 = 2131755097;
    public static int res_7f10008e = 2131755150;
    public static int res_7f1000cf = 2131755215;
    public static int res_7f10010b = 2131755275;
    public static int res_7f100145 = 2131755333;
    public static int res_7f10017a = 2131755386;
    public static int res_7f10005a = 2131755098;
    public static int res_7f10008f = 2131755151;
    public static int res_7f1000d8 = 2131755224;
    public static int res_7f10010c = 2131755276;
    public static int res_7f100146 = 2131755334;
    public static int res_7f10017b = 2131755387;
    public static int res_7f10005b = 2131755099;
    public static int res_7f100090 = 2131755152;
    public static int res_7f1000d9 = 2131755225;
    public static int res_7f10010d = 2131755277;
    public static int res_7f100147 = 2131755335;
    public static int res_7f10017c = 2131755388;
    public static int res_7f10005c = 2131755100;
    public static int res_7f100091 = 2131755153;
    public static int res_7f1000da = 2131755226;
    public static int res_7f10010e = 2131755278;
    public static int res_7f100148 = 2131755336;
    public static int res_7f10017d = 2131755389;
    public static int res_7f10005e = 2131755102;
    public static int res_7f100092 = 2131755154;
    public static int res_7f1000db = 2131755227;
    public static int res_7f10010f = 2131755279;
    public static int res_7f100149 = 2131755337;
    /**
     * Groups shrink to five fields from here, because the sixth position ended with res_7f10017d
     * (2131755389) just above. In this group, 0x129 = 297 gives 2131755305.
     */
    public static int res_7f10005f = 2131755103;
    public static int res_7f100093 = 2131755155;
    public static int res_7f1000dc = 2131755228;
    public static int res_7f100129 = 2131755305;
    public static int res_7f10014a = 2131755338;
    public static int res_7f100060 = 2131755104;
    public static int res_7f100094 = 2131755156;
    public static int res_7f1000dd = 2131755229;
    public static int res_7f10012a = 2131755306;
    public static int res_7f10014b = 2131755339;
    public static int res_7f100061 = 2131755105;
    public static int res_7f100095 = 2131755157;
    public static int res_7f1000de = 2131755230;
    public static int res_7f10012b = 2131755307;
    public static int res_7f10014c = 2131755340;
    public static int res_7f100062 = 2131755106;
    public static int res_7f100096 = 2131755158;
    public static int res_7f1000df = 2131755231;
    public static int res_7f10012c = 2131755308;
    public static int res_7f10014d = 2131755341;
    public static int res_7f100063 = 2131755107;
    public static int res_7f100097 = 2131755159;
    public static int res_7f1000e0 = 2131755232;
    /**
     * 0x12f = 303 gives 2131755311. The fourth position moves from 0x12c (2131755308) in the group
     * above to this value.
     */
    public static int res_7f10012f = 2131755311;
    public static int res_7f10014e = 2131755342;
    public static int res_7f100064 = 2131755108;
    public static int res_7f100098 = 2131755160;
    public static int res_7f1000e1 = 2131755233;
    public static int res_7f100130 = 2131755312;
    public static int res_7f10014f = 2131755343;
    public static int res_7f100065 = 2131755109;
    public static int res_7f100099 = 2131755161;
    public static int res_7f1000e2 = 2131755234;
    public static int res_7f100131 = 2131755313;
    public static int res_7f100150 = 2131755344;
    public static int res_7f100066 = 2131755110;
    public static int res_7f10009a = 2131755162;
    public static int res_7f1000e3 = 2131755235;
    /**
     * The fourth position drops back to 0x110 = 272, giving 2131755280, after 0x131 (2131755313)
     * in the previous group.
     */
    public static int res_7f100110 = 2131755280;
    public static int res_7f100151 = 2131755345;
    /**
     * 0x6b = 107 gives 2131755115. The first position then returns to 0x67 (2131755111) in the
     * next group.
     */
    public static int res_7f10006b = 2131755115;
    public static int res_7f10009b = 2131755163;
    public static int res_7f1000e4 = 2131755236;
    public static int res_7f100111 = 2131755281;
    public static int res_7f100152 = 2131755346;
    public static int res_7f100067 = 2131755111;
    public static int res_7f10009c = 2131755164;
    public static int res_7f1000e5 = 2131755237;
    public static int res_7f100112 = 2131755282;
    public static int res_7f100153 = 2131755347;
    public static int res_7f100068 = 2131755112;
    public static int res_7f10009d = 2131755165;
    public static int res_7f1000e6 = 2131755238;
    public static int res_7f100113 = 2131755283;
    public static int res_7f100154 = 2131755348;
    public static int res_7f100069 = 2131755113;
    public static int res_7f10009e = 2131755166;
    public static int res_7f1000e7 = 2131755239;
    public static int res_7f100114 = 2131755284;
    public static int res_7f100155 = 2131755349;
    public static int res_7f10006a = 2131755114;
    public static int res_7f10009f = 2131755167;
    public static int res_7f1000e8 = 2131755240;
    /**
     * 0x117 = 279 gives 2131755287. The groups that follow hold 0x115, 0x116, 0x118 and 0x119 in
     * this position, so 0x117 is declared out of step.
     */
    public static int res_7f100117 = 2131755287;
    public static int res_7f100156 = 2131755350;
    public static int res_7f10006c = 2131755116;
    public static int res_7f1000a0 = 2131755168;
    public static int res_7f1000e9 = 2131755241;
    public static int res_7f100115 = 2131755285;
    public static int res_7f100157 = 2131755351;
    public static int res_7f10006d = 2131755117;
    public static int res_7f1000a1 = 2131755169;
    public static int res_7f1000ea = 2131755242;
    public static int res_7f100116 = 2131755286;
    public static int res_7f100158 = 2131755352;
    public static int res_7f10006e = 2131755118;
    public static int res_7f1000a2 = 2131755170;
    public static int res_7f1000eb = 2131755243;
    public static int res_7f100118 = 2131755288;
    public static int res_7f100159 = 2131755353;
    public static int res_7f10006f = 2131755119;
    public static int res_7f1000a3 = 2131755171;
    public static int res_7f1000ec = 2131755244;
    public static int res_7f100119 = 2131755289;
    /**
     * The last field, 0x15a = 346, gives 2131755354. It closes the fifth-position run that went
     * from 0x14a (2131755338) to here.
     */
    public static int res_7f10015a = 2131755354;
}
