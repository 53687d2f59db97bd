/*
 * Keeps the CameraHost passed at construction and defines a set of short type codes. The codes run
 * 1 to 16, then 31 to 59 with gaps, then mostly multiples of ten from 100 to 410, plus 341, 342,
 * 501 and 503. The constants are static, so they are read as MessageType.TYPE_n without creating
 * an instance.
 */
package com.raltetix.rs.net.protocol;

public class MessageType {

	/**
	 * Package-visible and final, so the constructor sets it once; ResultState holds a MessageType
	 * in the same way.
	 */
	final CameraHost constants;

	/**
	 * Assigns the argument as given, with no null check, so a null CameraHost is stored.
	 */
	public MessageType(final CameraHost cameraHost) {
		
		constants = cameraHost;
	
	}

	/**
	 * Declared short, so each code fits a short field or a switch on a short without a cast; the
	 * largest, 503, is well under the short limit of 32767.
	 */
	public static final short TYPE_1 = 1;
	public static final short TYPE_2 = 2;
	public static final short TYPE_3 = 3;
	public static final short TYPE_4 = 4;
	public static final short TYPE_5 = 5;
	public static final short TYPE_6 = 6;
	public static final short TYPE_7 = 7;
	public static final short TYPE_8 = 8;
	public static final short TYPE_9 = 9;
	public static final short TYPE_10 = 10;
	public static final short TYPE_11 = 11;
	public static final short TYPE_12 = 12;
	public static final short TYPE_13 = 13;
	public static final short TYPE_14 = 14;
	public static final short TYPE_15 = 15;
	public static final short TYPE_16 = 16;
	public static final short TYPE_31 = 31;
	public static final short TYPE_32 = 32;
	public static final short TYPE_36 = 36;
	public static final short TYPE_37 = 37;
	public static final short TYPE_38 = 38;
	public static final short TYPE_39 = 39;
	public static final short TYPE_40 = 40;
	public static final short TYPE_42 = 42;
	public static final short TYPE_43 = 43;
	public static final short TYPE_44 = 44;
	public static final short TYPE_45 = 45;
	
	public static final short TYPE_51 = 51; 
	public static final short TYPE_52 = 52; 
	public static final short TYPE_53 = 53; 
	public static final short TYPE_54 = 54; 
	public static final short TYPE_55 = 55; 
	public static final short TYPE_56 = 56; 
	public static final short TYPE_57 = 57; 
	public static final short TYPE_58 = 58; 
	public static final short TYPE_59 = 59; 
	
	public static final short TYPE_100 = 100;
	public static final short TYPE_110 = 110;
	public static final short TYPE_120 = 120;
	/**
	 * From 130 up, the codes exceed 127 and cannot fit in a signed byte, so wherever they are
	 * stored they need at least two bytes.
	 */
	public static final short TYPE_130 = 130;
	public static final short TYPE_140 = 140;
	public static final short TYPE_150 = 150;
	public static final short TYPE_160 = 160;
	public static final short TYPE_170 = 170;
	public static final short TYPE_180 = 180;
	public static final short TYPE_190 = 190;
	public static final short TYPE_200 = 200;
	public static final short TYPE_210 = 210;
	public static final short TYPE_220 = 220;
	public static final short TYPE_230 = 230;
	public static final short TYPE_240 = 240;
	public static final short TYPE_250 = 250;
	public static final short TYPE_260 = 260;
	public static final short TYPE_270 = 270;
	public static final short TYPE_280 = 280;
	public static final short TYPE_290 = 290;
	public static final short TYPE_300 = 300;
	public static final short TYPE_310	= 310;
	public static final short TYPE_320 = 320;
	public static final short TYPE_330 = 330;
	public static final short TYPE_340 = 340;
	public static final short TYPE_341 = 341;
	public static final short TYPE_342 = 342;
	public static final short TYPE_350 = 350;
	public static final short TYPE_360 = 360;
	public static final short TYPE_370 = 370;
	public static final short TYPE_380 = 380;
	public static final short TYPE_390 = 390;
	public static final short TYPE_400 = 400;
	public static final short TYPE_410 = 410;
	public static final short TYPE_501 = 501;
	public static final short TYPE_503 = 503;
}
