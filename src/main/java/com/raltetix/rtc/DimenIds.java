package com.raltetix.rtc;

/**
 * Holds Android resource IDs as plain ints in the 0xPPTTEEEE layout. The top byte 0x7f is the
 * application package, the next byte is the resource type, and the low 16 bits are the entry index
 * within that type. Every field here has type byte 0x07. Each field name is the hexadecimal
 * spelling of its own value, so a name and its value must always change together.
 */
public final class DimenIds
{
    /**
     * The class is final and its constructor is private, so it is only a static holder; reading a
     * field never needs an instance.
     */
    private DimenIds ()
    {
        // This class is not publicly instantiable.
    }

    /**
     * Worked example: the base 0x7f070000 is 2131165184 and entry 0x50 is 80, so 2131165184 + 80 =
     * 2131165264. These fields are static but not final, so they are not constant expressions.
     * They cannot be switch case labels, every read goes to the field at run time, and any code in
     * the process can reassign them.
     */
    public static int id7f070050 = 2131165264;

    public static int id7f070051 = 2131165265;

    public static int id7f070052 = 2131165266;

    public static int id7f070053 = 2131165267;

    /**
     * Entry indices are not contiguous: no field has entry 0x54 or 0x55. A gap between fields is
     * therefore expected, and an entry index must never be inferred from a field's position in the
     * list.
     */
    public static int id7f070056 = 2131165270;

    public static int id7f070057 = 2131165271;

    public static int id7f07005e = 2131165278;

    public static int id7f07005f = 2131165279;

    public static int id7f070060 = 2131165280;

    public static int id7f070061 = 2131165281;

    public static int id7f070062 = 2131165282;

    public static int id7f070063 = 2131165283;

    public static int id7f070064 = 2131165284;

    public static int id7f070065 = 2131165285;

    public static int id7f070066 = 2131165286;

    public static int id7f070067 = 2131165287;

    public static int id7f07007b = 2131165307;

    public static int id7f07007c = 2131165308;

    public static int id7f07007d = 2131165309;

    public static int id7f07007e = 2131165310;

    public static int id7f07007f = 2131165311;

    public static int id7f070082 = 2131165314;

    public static int id7f070083 = 2131165315;

    public static int id7f070084 = 2131165316;

    public static int id7f070085 = 2131165317;

    public static int id7f070086 = 2131165318;

    public static int id7f070087 = 2131165319;

    public static int id7f070088 = 2131165320;

    public static int id7f070089 = 2131165321;

    public static int id7f07008a = 2131165322;

    public static int id7f07008b = 2131165323;

    public static int id7f07008c = 2131165324;

    public static int id7f07008d = 2131165325;

    public static int id7f07008e = 2131165326;

    public static int id7f07008f = 2131165327;

    public static int id7f070090 = 2131165328;

    public static int id7f070091 = 2131165329;

    public static int id7f070092 = 2131165330;

    public static int id7f070093 = 2131165331;

    public static int id7f070094 = 2131165332;

    public static int id7f070095 = 2131165333;

    public static int id7f070096 = 2131165334;

    public static int id7f070097 = 2131165335;

    public static int id7f070098 = 2131165336;

    public static int id7f070099 = 2131165337;

    public static int id7f07009a = 2131165338;

    public static int id7f07009b = 2131165339;

    public static int id7f07009c = 2131165340;

    public static int id7f07009d = 2131165341;

    public static int id7f07009e = 2131165342;

    public static int id7f07009f = 2131165343;

    public static int id7f0700a0 = 2131165344;

    public static int id7f0700a1 = 2131165345;

    public static int id7f0700a2 = 2131165346;

    public static int id7f0700a3 = 2131165347;

    public static int id7f0700a4 = 2131165348;

    public static int id7f0700a5 = 2131165349;

    public static int id7f0700a6 = 2131165350;

    public static int id7f0700a7 = 2131165351;

    public static int id7f0700a8 = 2131165352;

    public static int id7f0700a9 = 2131165353;

    public static int id7f0700aa = 2131165354;

    public static int id7f0700ab = 2131165355;

    public static int id7f0700ac = 2131165356;

    public static int id7f0700ad = 2131165357;

    public static int id7f0700ae = 2131165358;

    public static int id7f0700af = 2131165359;

    public static int id7f0700b0 = 2131165360;

    public static int id7f0700b1 = 2131165361;

    public static int id7f0700b2 = 2131165362;

    public static int id7f0700b3 = 2131165363;

    public static int id7f0700b4 = 2131165364;

    public static int id7f0700b5 = 2131165365;

    public static int id7f0700b6 = 2131165366;

    public static int id7f0700b7 = 2131165367;

    public static int id7f0700b8 = 2131165368;

    public static int id7f0700b9 = 2131165369;

    public static int id7f0700ba = 2131165370;

    public static int id7f0700bb = 2131165371;

    public static int id7f0700bc = 2131165372;

    public static int id7f0700bd = 2131165373;

    public static int id7f0700be = 2131165374;

    public static int id7f0700bf = 2131165375;

    public static int id7f0700c0 = 2131165376;

    public static int id7f0700c1 = 2131165377;

    public static int id7f0700c2 = 2131165378;

    public static int id7f0700c3 = 2131165379;

    public static int id7f0700c4 = 2131165380;

    public static int id7f0700c5 = 2131165381;

    public static int id7f0700c6 = 2131165382;

    public static int id7f0700c7 = 2131165383;

    public static int id7f0700c8 = 2131165384;

    public static int id7f0700c9 = 2131165385;

    public static int id7f0700ca = 2131165386;

    public static int id7f0700cb = 2131165387;

    public static int id7f0700cc = 2131165388;

    public static int id7f0700cd = 2131165389;

    public static int id7f0700ce = 2131165390;

    public static int id7f0700cf = 2131165391;

    public static int id7f0700d0 = 2131165392;

    public static int id7f0700d1 = 2131165393;

    public static int id7f0700d2 = 2131165394;

    public static int id7f0700d3 = 2131165395;

    public static int id7f0700d4 = 2131165396;

    public static int id7f0700d5 = 2131165397;

    public static int id7f0700d6 = 2131165398;

    public static int id7f0700d7 = 2131165399;

    public static int id7f0700d8 = 2131165400;

    public static int id7f0700d9 = 2131165401;

    public static int id7f0700da = 2131165402;

    public static int id7f0700db = 2131165403;

    public static int id7f0700dc = 2131165404;

    public static int id7f0700dd = 2131165405;

    public static int id7f0700de = 2131165406;

    public static int id7f0700df = 2131165407;

    public static int id7f0700e0 = 2131165408;

    public static int id7f0700e1 = 2131165409;

    public static int id7f0700e2 = 2131165410;

    public static int id7f0700e3 = 2131165411;

    public static int id7f0700e4 = 2131165412;

    public static int id7f0700e5 = 2131165413;

    public static int id7f0700e6 = 2131165414;

    public static int id7f0700e7 = 2131165415;

    public static int id7f0700e8 = 2131165416;

    public static int id7f0700e9 = 2131165417;

    public static int id7f0700ea = 2131165418;

    public static int id7f0700eb = 2131165419;

    public static int id7f0700ec = 2131165420;

    public static int id7f0700ed = 2131165421;

    public static int id7f0700ee = 2131165422;

    public static int id7f0700ef = 2131165423;

    public static int id7f0700f0 = 2131165424;

    public static int id7f0700f1 = 2131165425;

    public static int id7f0700f2 = 2131165426;

    public static int id7f0700f3 = 2131165427;

    public static int id7f0700f4 = 2131165428;

    public static int id7f0700f5 = 2131165429;

    public static int id7f0700f6 = 2131165430;

    public static int id7f0700f7 = 2131165431;

    public static int id7f0700f8 = 2131165432;

    public static int id7f0700f9 = 2131165433;

    public static int id7f0700fa = 2131165434;

    public static int id7f0700fb = 2131165435;

    public static int id7f0700fc = 2131165436;

    public static int id7f0700fd = 2131165437;

    public static int id7f0700fe = 2131165438;

    public static int id7f0700ff = 2131165439;

    public static int id7f070100 = 2131165440;

    public static int id7f070101 = 2131165441;

    public static int id7f070102 = 2131165442;

    public static int id7f070103 = 2131165443;

    public static int id7f070104 = 2131165444;

    public static int id7f070105 = 2131165445;

    public static int id7f070106 = 2131165446;

    public static int id7f070107 = 2131165447;

    public static int id7f070108 = 2131165448;

    public static int id7f070109 = 2131165449;

    public static int id7f07010a = 2131165450;

    public static int id7f07010b = 2131165451;

    public static int id7f07010c = 2131165452;

    public static int id7f07010d = 2131165453;

    public static int id7f07010e = 2131165454;

    public static int id7f07010f = 2131165455;

    public static int id7f070110 = 2131165456;

    public static int id7f070111 = 2131165457;

    public static int id7f070112 = 2131165458;

    public static int id7f070113 = 2131165459;

    public static int id7f070114 = 2131165460;

    public static int id7f070115 = 2131165461;

    public static int id7f070116 = 2131165462;

    public static int id7f070117 = 2131165463;

    public static int id7f070118 = 2131165464;

    public static int id7f070119 = 2131165465;

    public static int id7f07011a = 2131165466;

    public static int id7f07011b = 2131165467;

    public static int id7f07011c = 2131165468;

    public static int id7f07011d = 2131165469;

    public static int id7f07011e = 2131165470;

    public static int id7f07011f = 2131165471;

    public static int id7f070120 = 2131165472;

    public static int id7f070121 = 2131165473;

    public static int id7f070122 = 2131165474;

    public static int id7f070123 = 2131165475;

    public static int id7f070124 = 2131165476;

    public static int id7f070125 = 2131165477;

    public static int id7f070126 = 2131165478;

    /**
     * The build tool numbers resource entries, so regenerating resources can shift these indices.
     * Values copied into this holder then have to be refreshed as a set, because a stale value
     * points to another entry or to none at all.
     */
    public static int id7f070133 = 2131165491;

    public static int id7f070134 = 2131165492;

    public static int id7f070135 = 2131165493;

    public static int id7f070136 = 2131165494;

    public static int id7f070137 = 2131165495;

    public static int id7f070138 = 2131165496;

    public static int id7f070139 = 2131165497;

    public static int id7f07013a = 2131165498;

    public static int id7f07013b = 2131165499;

    public static int id7f07013c = 2131165500;

    public static int id7f07013d = 2131165501;

    public static int id7f07013e = 2131165502;

    public static int id7f07013f = 2131165503;

    public static int id7f070140 = 2131165504;

    public static int id7f070141 = 2131165505;

    /**
     * Entry 0x142 has no field, so this value is 2131165184 + 323 = 2131165507 rather than the
     * next number after the previous field.
     */
    public static int id7f070143 = 2131165507;

    public static int id7f070144 = 2131165508;

    public static int id7f070145 = 2131165509;

    public static int id7f070146 = 2131165510;

    public static int id7f070149 = 2131165513;

    public static int id7f07014a = 2131165514;

    public static int id7f07014b = 2131165515;

    public static int id7f07014c = 2131165516;

    public static int id7f07014d = 2131165517;

    public static int id7f07014e = 2131165518;

    public static int id7f07014f = 2131165519;

    public static int id7f070150 = 2131165520;

    public static int id7f070151 = 2131165521;

    public static int id7f070152 = 2131165522;

    public static int id7f070153 = 2131165523;

    public static int id7f070154 = 2131165524;

    public static int id7f070155 = 2131165525;

    public static int id7f070156 = 2131165526;

    public static int id7f070157 = 2131165527;

    public static int id7f070158 = 2131165528;

    public static int id7f070159 = 2131165529;

    public static int id7f07015a = 2131165530;

    public static int id7f07015b = 2131165531;

    /**
     * This is the highest entry in the class: 0x15c is 348, and 2131165184 + 348 = 2131165532. The
     * fields run in ascending entry order, which keeps each name-to-value pairing easy to check.
     */
    public static int id7f07015c = 2131165532;

    public static int bg_menu_item_last = R.drawable.bg_menu_item_last;

    public static int checkOff = R.drawable.check_off;

    public static int checkOn = R.drawable.check_on;

    public static int ic_menu_about = R.drawable.ic_menu_about;

    public static int ic_menu_auto_conn = R.drawable.ic_menu_auto_conn;

    public static int ic_menu_setting = R.drawable.ic_menu_setting;

    public static int ic_menu_window_intro = R.drawable.ic_menu_window_intro;

    public static int radio_disabled = R.drawable.radio_disabled;

    public static int singleButtonBackground = R.drawable.single_button_background;

    public static int toggleBackground = R.drawable.toggle_background;

    public static int notificationIcon = R.drawable.notification_icon;
    public static int leftImageId = R.drawable.left_image_id;
    public static int rightImageId = R.drawable.right_image_id;
    public static int single_button_background = R.drawable.single_button_background;
    public static int titleLeftImage = R.drawable.title_left_image;
    public static int titleRightImage = R.drawable.title_right_image;
    public static int videoButtonBackground = R.drawable.video_button_background;
    public static int videoTitleLeftIcon = R.drawable.video_title_left_icon;
    public static int videoTitleRightIcon = R.drawable.video_title_right_icon;
}
