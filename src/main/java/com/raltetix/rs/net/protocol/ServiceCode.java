/*
 * Keeps the CameraHost passed at construction and defines short service codes. The codes sit in
 * thousand-wide bands from 1000 to 18000, and codes within a band step by 100, 10 or 1, as in
 * 4200, 4210, 4220, 4230 and in 5100, 5101. CODE_100 is the only value below 1000. The constants
 * are static, so they are read as ServiceCode.CODE_n without creating an instance.
 */
package com.raltetix.rs.net.protocol;

public class ServiceCode {

	/**
	 * Final and package-visible, so it is assigned once, in the constructor.
	 */
	final CameraHost constants;

	/**
	 * Stores the argument without a null check; it writes no explicit super() call, which Java
	 * inserts anyway.
	 */
	public ServiceCode(final CameraHost cameraHost) {
		
		constants = cameraHost;
	
	}

	/**
	 * Java accepts each of these as a short literal because it lies within -32768 to 32767, the
	 * largest being 18000. A code above 32767 would need an int or a cast, and the cast wraps:
	 * (short) 40000 is -25536.
	 */
	public static final short CODE_100 = 100;
	public static final short CODE_1000 = 1000;
	public static final short CODE_1100 = 1100;
	public static final short CODE_1200 = 1200;
	public static final short CODE_1210 = 1210;
	public static final short CODE_2000 = 2000;
	public static final short CODE_2100 = 2100;
	public static final short CODE_2200 = 2200;
	public static final short CODE_2210 = 2210;
	public static final short CODE_3000 = 3000;
	public static final short CODE_3100 = 3100;
	public static final short CODE_4000 = 4000;
	public static final short CODE_4100 = 4100;
	public static final short CODE_4200 = 4200;
	public static final short CODE_4210 = 4210;
	public static final short CODE_4220 = 4220;
	public static final short CODE_4230 = 4230;
	public static final short CODE_4300 = 4300;
	public static final short CODE_4400 = 4400;
	public static final short CODE_4500 = 4500;
	public static final short CODE_4510 = 4510;
	public static final short CODE_4520 = 4520;
	public static final short CODE_5000 = 5000;
	public static final short CODE_5100 = 5100;
	/**
	 * 5101 and 5201 sit one above 5100 and 5200, so code / 100 * 100 maps each back to its
	 * hundred: 5101 / 100 is 51, and 51 * 100 is 5100.
	 */
	public static final short CODE_5101 = 5101;
	public static final short CODE_5200 = 5200;
	public static final short CODE_5201 = 5201;
	public static final short CODE_5300 = 5300;
	public static final short CODE_5400 = 5400;
	public static final short CODE_5500 = 5500;
	public static final short CODE_5600 = 5600;
	public static final short CODE_6000 = 6000;
	public static final short CODE_6100 = 6100;
	public static final short CODE_6110 = 6110;
	public static final short CODE_6200 = 6200;
	public static final short CODE_6300 = 6300;
	public static final short CODE_6400 = 6400;
	public static final short CODE_7000 = 7000;
	public static final short CODE_8000 = 8000;
	public static final short CODE_9000 = 9000;
	public static final short CODE_10000 = 10000;
	public static final short CODE_10100 = 10100;
	public static final short CODE_11000 = 11000;
	public static final short CODE_11100 = 11100;
	public static final short CODE_11200 = 11200;
	public static final short CODE_11300 = 11300;
	public static final short CODE_12000 = 12000;
	public static final short CODE_12100 = 12100;
	public static final short CODE_12200 = 12200;
	public static final short CODE_13000 = 13000;
	public static final short CODE_13100 = 13100;
	public static final short CODE_13101 = 13101;
	public static final short CODE_13200 = 13200;
	public static final short CODE_13300 = 13300;
	public static final short CODE_13310 = 13310;
	public static final short CODE_13311 = 13311;
	public static final short CODE_14000 = 14000;
	public static final short CODE_15000 = 15000;
	public static final short CODE_15100 = 15100;
	public static final short CODE_15200 = 15200;
	public static final short CODE_15300 = 15300;
	public static final short CODE_15301 = 15301;
	public static final short CODE_16000 = 16000;
	public static final short CODE_16100 = 16100;
	public static final short CODE_17000 = 17000;
	public static final short CODE_17100 = 17100;
	public static final short CODE_17200 = 17200;
	public static final short CODE_17300 = 17300;
	public static final short CODE_17500 = 17500;
	public static final short CODE_17600 = 17600;
	public static final short CODE_17700 = 17700;
	public static final short CODE_17800 = 17800;
	public static final short CODE_17900 = 17900;
	/**
	 * From 17900 the band steps by ten, through 17920 to 17950, and code / 1000 still gives 17 for
	 * each of them.
	 */
	public static final short CODE_17920 = 17920;
	public static final short CODE_17930 = 17930;
	public static final short CODE_17940 = 17940;
	public static final short CODE_17950 = 17950;
	public static final short CODE_18000 = 18000;
}
