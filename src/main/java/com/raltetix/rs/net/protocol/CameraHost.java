/*
 * Holds only constants, with no methods and no instance fields: two sets of long single-bit masks,
 * meant to be OR-ed together and tested with &, and numbered GROUP sets of int codes, with a few
 * byte codes in GROUP36. DirectionState, MessageType and ServiceCode each take a CameraHost in
 * their constructors. Every field is a static final primitive set from a literal, so each is a
 * compile-time constant that javac copies into every class that reads it, and changing a value
 * here means recompiling those classes. Values repeat across groups (0, 1, 200), so a bare number
 * does not show which group it came from.
 */
package com.raltetix.rs.net.protocol;

/**
 * Declares no constructor, so Java supplies a public no-argument one, and an instance carries no
 * state of its own.
 */
public class CameraHost {

	/**
	 * GROUP1 runs 0 to 9 in steps of one and then jumps to 99 and 100, so a bounds test such as v
	 * >= 0 && v <= 9 covers the first ten names but not the last two.
	 */
	public static final int GROUP1_0 = 0;
	public static final int GROUP1_1 = 1;
	public static final int GROUP1_2 = 2;
	public static final int GROUP1_3 = 3;
	public static final int GROUP1_4 = 4;
	public static final int GROUP1_5 = 5;
	public static final int GROUP1_6 = 6;
	public static final int GROUP1_7 = 7;
	public static final int GROUP1_8 = 8;
	public static final int GROUP1_9 = 9;
	public static final int GROUP1_99 = 99;
	public static final int GROUP1_100 = 100;

	// Single-bit flags
	public static final long FLAG_BIT_0 = 1L;
	/**
	 * Each FLAG_BIT_n equals 1L << n, so the value doubles per step: bit 1 is 2 and bit 10 is
	 * 1024. FLAG_BIT_1 | FLAG_BIT_3 is 10, and then (10 & FLAG_BIT_3) != 0 is true while 10 &
	 * FLAG_BIT_2 is 0. Because each mask has one bit, OR-ing distinct masks gives the same result
	 * as adding them. Adding the same mask twice carries into the next bit instead: FLAG_BIT_1 +
	 * FLAG_BIT_1 equals FLAG_BIT_2.
	 */
	public static final long FLAG_BIT_1 = 2L;
	public static final long FLAG_BIT_2 = 4L;
	public static final long FLAG_BIT_3 = 8L;
	public static final long FLAG_BIT_4 = 16L;
	public static final long FLAG_BIT_5 = 32L;
	public static final long FLAG_BIT_6 = 64L;
	public static final long FLAG_BIT_7 = 128L;
	public static final long FLAG_BIT_8 = 256L;
	public static final long FLAG_BIT_9 = 512L;
	public static final long FLAG_BIT_10 = 1024L;
	public static final long FLAG_BIT_11 = 2048L;
	public static final long FLAG_BIT_12 = 4096L;
	public static final long FLAG_BIT_13 = 8192L;
	public static final long FLAG_BIT_14 = 16384L;
	public static final long FLAG_BIT_15 = 32768L;
	public static final long FLAG_BIT_16 = 65536L;
	public static final long FLAG_BIT_17 = 131072L;
	public static final long FLAG_BIT_18 = 262144L;
	public static final long FLAG_BIT_19 = 524288L;
	public static final long FLAG_BIT_20 = 1048576L;
	public static final long FLAG_BIT_21 = 2097152L;
	public static final long FLAG_BIT_22 = 4194304L;
	public static final long FLAG_BIT_23 = 8388608L;
	public static final long FLAG_BIT_24 = 16777216L;
	public static final long FLAG_BIT_25 = 33554432L;
	public static final long FLAG_BIT_26 = 67108864L;
	public static final long FLAG_BIT_27 = 134217728L;
	public static final long FLAG_BIT_28 = 268435456L;
	public static final long FLAG_BIT_29 = 536870912L;
	public static final long FLAG_BIT_30 = 1073741824L;
	/**
	 * Bit 31 is the first value too large for an int: 2147483648 is one above Integer.MAX_VALUE,
	 * so the L suffix is required, and a cast to int gives Integer.MIN_VALUE, -2147483648.
	 */
	public static final long FLAG_BIT_31 = 2147483648L;
	/**
	 * From bit 32 up, the set bit lies outside the low 32 bits, so (int) FLAG_BIT_32 is 0, and a
	 * mask holding these bits must stay a long all the way through. Shifts must also start from
	 * 1L, because on an int 1 << 32 wraps to 1.
	 */
	public static final long FLAG_BIT_32 = 4294967296L;
	public static final long FLAG_BIT_33 = 8589934592L;
	public static final long FLAG_BIT_34 = 17179869184L;
	public static final long FLAG_BIT_35 = 34359738368L;
	public static final long FLAG_BIT_36 = 68719476736L;
	public static final long FLAG_BIT_37 = 137438953472L;
	public static final long FLAG_BIT_38 = 274877906944L;
	public static final long FLAG_BIT_39 = 549755813888L;
	public static final long FLAG_BIT_40 = 1099511627776L;
	/**
	 * Above bit 40 this set names only bits 47, 53, 54, 55 and 60; 140737488355328 is 2^47.
	 */
	public static final long FLAG_BIT_47 = 140737488355328L;
	public static final long FLAG_BIT_53 = 9007199254740992L;
	public static final long FLAG_BIT_54 = 18014398509481984L;
	public static final long FLAG_BIT_55 = 36028797018963968L;
	/**
	 * 2^60 is the highest bit named here; a mask that also had bit 63, the sign bit of a long, set
	 * would print as negative, though & tests on it still work.
	 */
	public static final long FLAG_BIT_60 = 1152921504606846976L;

	// Second set of single-bit flags
	public static final long EXTRA_FLAG_BIT_0 = 1L;
	/**
	 * EXTRA_FLAG_BIT_n has the same value as FLAG_BIT_n (both bit-1 names equal 2), so OR-ing
	 * masks from both sets into one long loses which set a bit came from. Each set's mask needs
	 * its own variable.
	 */
	public static final long EXTRA_FLAG_BIT_1 = 2L;
	public static final long EXTRA_FLAG_BIT_2 = 4L;
	public static final long EXTRA_FLAG_BIT_3 = 8L;
	public static final long EXTRA_FLAG_BIT_4 = 16L;
	public static final long EXTRA_FLAG_BIT_5 = 32L;
	public static final long EXTRA_FLAG_BIT_6 = 64L;
	public static final long EXTRA_FLAG_BIT_7 = 128L;
	public static final long EXTRA_FLAG_BIT_8 = 256L;
	public static final long EXTRA_FLAG_BIT_9 = 512L;
	public static final long EXTRA_FLAG_BIT_10 = 1024L;
	public static final long EXTRA_FLAG_BIT_11 = 2048L;
	public static final long EXTRA_FLAG_BIT_12 = 4096L;
	public static final long EXTRA_FLAG_BIT_13 = 8192L;
	public static final long EXTRA_FLAG_BIT_14 = 16384L;
	public static final long EXTRA_FLAG_BIT_15 = 32768L;
	public static final long EXTRA_FLAG_BIT_16 = 65536L;
	public static final long EXTRA_FLAG_BIT_17 = 131072L;
	public static final long EXTRA_FLAG_BIT_18 = 262144L;
	public static final long EXTRA_FLAG_BIT_19 = 524288L;
	public static final long EXTRA_FLAG_BIT_20 = 1048576L;
	public static final long EXTRA_FLAG_BIT_21 = 2097152L;
	public static final long EXTRA_FLAG_BIT_22 = 4194304L;
	public static final long EXTRA_FLAG_BIT_23 = 8388608L;
	public static final long EXTRA_FLAG_BIT_24 = 16777216L;
	public static final long EXTRA_FLAG_BIT_25 = 33554432L;
	public static final long EXTRA_FLAG_BIT_26 = 67108864L;
	public static final long EXTRA_FLAG_BIT_27 = 134217728L;
	public static final long EXTRA_FLAG_BIT_28 = 268435456L;
	public static final long EXTRA_FLAG_BIT_29 = 536870912L;
	public static final long EXTRA_FLAG_BIT_30 = 1073741824L;
	/**
	 * As in the first set, bits 31 and up need long; cast to int, EXTRA_FLAG_BIT_32 becomes 0.
	 */
	public static final long EXTRA_FLAG_BIT_31 = 2147483648L;
	public static final long EXTRA_FLAG_BIT_32 = 4294967296L;
	public static final long EXTRA_FLAG_BIT_33 = 8589934592L;
	public static final long EXTRA_FLAG_BIT_34 = 17179869184L;
	/**
	 * After bit 34 this set names only bits 40 and 41; 2199023255552 is 2^41.
	 */
	public static final long EXTRA_FLAG_BIT_40 = 1099511627776L;
	public static final long EXTRA_FLAG_BIT_41 = 2199023255552L;

	/**
	 * GROUP2_200, GROUP3_200, GROUP4_200 and GROUP36_200 all equal 200. Using two of them as
	 * labels in one switch will not compile, because Java rejects duplicate case constants.
	 */
	public static final int GROUP2_5 = 5;
	public static final int GROUP2_200 = 200;

	public static final int GROUP3_200 = 200;

	/**
	 * GROUP4 counts from 200 up to 227, then has only 230 to 232, 235 and 238 to 241, so a range
	 * test from 200 to 241 also passes values with no name here, such as 228.
	 */
	public static final int GROUP4_200 = 200;
	public static final int GROUP4_201 = 201;
	public static final int GROUP4_202 = 202;
	public static final int GROUP4_203 = 203;
	public static final int GROUP4_204 = 204;
	public static final int GROUP4_205 = 205;
	public static final int GROUP4_206 = 206;
	public static final int GROUP4_207 = 207;
	public static final int GROUP4_208 = 208;
	public static final int GROUP4_209 = 209;
	public static final int GROUP4_210 = 210;
	public static final int GROUP4_211 = 211;
	public static final int GROUP4_212 = 212;
	public static final int GROUP4_213 = 213;
	public static final int GROUP4_214 = 214;
	public static final int GROUP4_215 = 215;
	public static final int GROUP4_216 = 216;
	public static final int GROUP4_217 = 217;
	public static final int GROUP4_218 = 218;
	public static final int GROUP4_219 = 219;
	public static final int GROUP4_220 = 220;
	public static final int GROUP4_221 = 221;
	public static final int GROUP4_222 = 222;
	public static final int GROUP4_223 = 223;
	public static final int GROUP4_224 = 224;
	public static final int GROUP4_225 = 225;
	public static final int GROUP4_226 = 226;
	public static final int GROUP4_227 = 227;
	public static final int GROUP4_230 = 230;
	public static final int GROUP4_231 = 231;
	public static final int GROUP4_232 = 232;
	public static final int GROUP4_235 = 235;
	public static final int GROUP4_238 = 238;
	public static final int GROUP4_239 = 239;
	public static final int GROUP4_240 = 240;
	public static final int GROUP4_241 = 241;

	/**
	 * GROUP5 to GROUP8 each start at 0; GROUP8 goes 0 to 3 and then 5 to 7, so no GROUP8 name
	 * equals 4.
	 */
	public static final int GROUP5_0 = 0;
	public static final int GROUP5_1 = 1;

	public static final int GROUP6_0 = 0;
	public static final int GROUP6_1 = 1;
	public static final int GROUP6_2 = 2;
	public static final int GROUP6_3 = 3;
	public static final int GROUP6_4 = 4;

	public static final int GROUP7_0 = 0;
	public static final int GROUP7_1 = 1;
	public static final int GROUP7_2 = 2;
	public static final int GROUP7_3 = 3;

	public static final int GROUP8_0 = 0;
	public static final int GROUP8_1 = 1;
	public static final int GROUP8_2 = 2;
	public static final int GROUP8_3 = 3;
	public static final int GROUP8_5 = 5;
	public static final int GROUP8_6 = 6;
	public static final int GROUP8_7 = 7;

	/**
	 * GROUP9 begins at 1, so 0, the default value of an int field, matches no GROUP9 name.
	 */
	public static final int GROUP9_1 = 1;
	public static final int GROUP9_2 = 2;
	public static final int GROUP9_3 = 3;
	public static final int GROUP9_4 = 4;
	public static final int GROUP9_5 = 5;

	public static final int GROUP10_0 = 0;
	public static final int GROUP10_1 = 1;
	public static final int GROUP10_2 = 2;
	public static final int GROUP10_3 = 3;
	public static final int GROUP10_4 = 4;
	public static final int GROUP10_5 = 5;
	public static final int GROUP10_6 = 6;
	public static final int GROUP10_7 = 7;
	public static final int GROUP10_8 = 8;
	public static final int GROUP10_20 = 20;

	/**
	 * GROUP11 values are distinct powers of two, so any subset ORs into a unique int from 0 to 31:
	 * GROUP11_1 | GROUP11_4 | GROUP11_16 is 21, and 21 & GROUP11_2 is 0.
	 */
	public static final int GROUP11_1 = 1;
	public static final int GROUP11_2 = 2;
	public static final int GROUP11_4 = 4;
	public static final int GROUP11_8 = 8;
	public static final int GROUP11_16 = 16;

	/**
	 * GROUP12_8 and GROUP12_16 equal GROUP11_8 and GROUP11_16, so the same bits match either
	 * group's names.
	 */
	public static final int GROUP12_8 = 8;
	public static final int GROUP12_16 = 16;

	public static final int GROUP13_5 = 5;
	public static final int GROUP13_20 = 20;
	public static final int GROUP13_21 = 21;

	public static final int GROUP14_0 = 0;
	public static final int GROUP14_1 = 1;
	public static final int GROUP14_2 = 2;

	public static final int GROUP15_0 = 0;
	public static final int GROUP15_1 = 1;

	public static final int GROUP16_0 = 0;
	public static final int GROUP16_1 = 1;
	public static final int GROUP16_2 = 2;
	public static final int GROUP16_3 = 3;
	/**
	 * GROUP16_7 sits between 3 and 4 in the source; declaration order has no effect on the values,
	 * which come only from the literals.
	 */
	public static final int GROUP16_7 = 7;
	public static final int GROUP16_4 = 4;
	public static final int GROUP16_5 = 5;
	public static final int GROUP16_6 = 6;
	public static final int GROUP16_30 = 30;

	public static final int GROUP17_0 = 0;
	public static final int GROUP17_1 = 1;
	public static final int GROUP17_2 = 2;
	public static final int GROUP17_3 = 3;
	public static final int GROUP17_4 = 4;

	public static final int GROUP18_0 = 0;
	public static final int GROUP18_1 = 1;
	public static final int GROUP18_2 = 2;
	public static final int GROUP18_3 = 3;
	public static final int GROUP18_4 = 4;
	public static final int GROUP18_100 = 100;

	public static final int GROUP19_0 = 0;
	public static final int GROUP19_1 = 1;
	public static final int GROUP19_2 = 2;
	public static final int GROUP19_100 = 100;
	public static final int GROUP19_101 = 101;
	public static final int GROUP19_150 = 150;

	public static final int GROUP20_150 = 150;
	public static final int GROUP20_151 = 151;
	public static final int GROUP20_200 = 200;

	public static final int GROUP21_0 = 0;
	public static final int GROUP21_1 = 1;
	public static final int GROUP21_2 = 2;
	public static final int GROUP21_3 = 3;

	public static final int GROUP22_0 = 0;
	public static final int GROUP22_1 = 1;
	public static final int GROUP22_2 = 2;
	/**
	 * -1 has all 32 bits set in two's complement, so used as an & mask it keeps every bit; it is
	 * the only negative value in GROUP22.
	 */
	public static final int GROUP22_MINUS_1 = -1;

	public static final int GROUP23_0 = 0;
	public static final int GROUP23_1 = 1;
	public static final int GROUP23_2 = 2;
	public static final int GROUP23_3 = 3;
	public static final int GROUP23_4 = 4;
	public static final int GROUP23_5 = 5;
	public static final int GROUP23_6 = 6;
	public static final int GROUP23_7 = 7;
	public static final int GROUP23_8 = 8;
	public static final int GROUP23_9 = 9;
	public static final int GROUP23_10 = 10;
	public static final int GROUP23_11 = 11;
	public static final int GROUP23_12 = 12;
	public static final int GROUP23_13 = 13;
	/**
	 * GROUP23 jumps from 13 to 31, has no names for 39 or 40, and ends at 231, so it is not one
	 * contiguous range.
	 */
	public static final int GROUP23_31 = 31;
	public static final int GROUP23_32 = 32;
	public static final int GROUP23_33 = 33;
	public static final int GROUP23_34 = 34;
	public static final int GROUP23_35 = 35;
	public static final int GROUP23_36 = 36;
	public static final int GROUP23_37 = 37;
	public static final int GROUP23_38 = 38;
	public static final int GROUP23_41 = 41;
	public static final int GROUP23_42 = 42;
	public static final int GROUP23_43 = 43;
	public static final int GROUP23_44 = 44;
	public static final int GROUP23_45 = 45;
	public static final int GROUP23_46 = 46;
	public static final int GROUP23_47 = 47;
	public static final int GROUP23_48 = 48;
	public static final int GROUP23_49 = 49;
	public static final int GROUP23_50 = 50;
	public static final int GROUP23_51 = 51;
	public static final int GROUP23_52 = 52;
	public static final int GROUP23_53 = 53;
	public static final int GROUP23_231 = 231;

	/**
	 * GROUP24_52 and GROUP24_53 repeat the values of GROUP23_52 and GROUP23_53.
	 */
	public static final int GROUP24_52 = 52;
	public static final int GROUP24_53 = 53;
	public static final int GROUP24_54 = 54;
	public static final int GROUP24_55 = 55;
	public static final int GROUP24_56 = 56;
	public static final int GROUP24_57 = 57;

	public static final int GROUP25_13 = 13;
	public static final int GROUP25_14 = 14;
	public static final int GROUP25_15 = 15;
	public static final int GROUP25_16 = 16;

	public static final int GROUP26_0 = 0;
	public static final int GROUP26_1 = 1;
	public static final int GROUP26_2 = 2;
	public static final int GROUP26_3 = 3;
	public static final int GROUP26_4 = 4;
	public static final int GROUP26_5 = 5;
	public static final int GROUP26_6 = 6;
	public static final int GROUP26_7 = 7;
	public static final int GROUP26_8 = 8;
	public static final int GROUP26_9 = 9;

	public static final int GROUP27_0 = 0;
	public static final int GROUP27_1 = 1;
	public static final int GROUP27_2 = 2;
	public static final int GROUP27_4 = 4;

	public static final int GROUP28_1 = 1;
	public static final int GROUP28_2 = 2;
	public static final int GROUP28_4 = 4;
	public static final int GROUP28_8 = 8;
	/**
	 * 1024000 is the only GROUP28 value that is not a power of two, and the largest int value in
	 * the class. It is out of range for short and byte, and because it is a multiple of 1024 it
	 * shares no bits with 1, 2, 4 or 8: 1024000 & 15 is 0.
	 */
	public static final int GROUP28_1024000 = 1024000;

	public static final int GROUP29_0 = 0;
	public static final int GROUP29_1 = 1;
	public static final int GROUP29_2 = 2;
	public static final int GROUP29_3 = 3;
	public static final int GROUP29_4 = 4;
	public static final int GROUP29_5 = 5;
	public static final int GROUP29_6 = 6;
	public static final int GROUP29_7 = 7;
	public static final int GROUP29_8 = 8;
	public static final int GROUP29_9 = 9;
	public static final int GROUP29_10 = 10;
	public static final int GROUP29_11 = 11;
	public static final int GROUP29_12 = 12;
	public static final int GROUP29_13 = 13;
	public static final int GROUP29_30 = 30;
	public static final int GROUP29_31 = 31;

	public static final int GROUP30_0 = 0;
	public static final int GROUP30_1 = 1;
	public static final int GROUP30_2 = 2;
	public static final int GROUP30_3 = 3;
	public static final int GROUP30_4 = 4;

	public static final int GROUP31_0 = 0;
	public static final int GROUP31_1 = 1;
	public static final int GROUP31_2 = 2;
	public static final int GROUP31_3 = 3;
	public static final int GROUP31_4 = 4;
	public static final int GROUP31_5 = 5;
	public static final int GROUP31_6 = 6;
	public static final int GROUP31_7 = 7;
	public static final int GROUP31_8 = 8;
	public static final int GROUP31_9 = 9;
	public static final int GROUP31_10 = 10;
	public static final int GROUP31_11 = 11;

	public static final int GROUP32_0 = 0;
	public static final int GROUP32_1 = 1;
	public static final int GROUP32_2 = 2;

	public static final int GROUP33_0 = 0;
	public static final int GROUP33_1 = 1;
	public static final int GROUP33_2 = 2;

	public static final int GROUP34_0 = 0;
	public static final int GROUP34_1 = 1;
	public static final int GROUP34_2 = 2;
	public static final int GROUP34_3 = 3;
	public static final int GROUP34_4 = 4;
	public static final int GROUP34_5 = 5;
	public static final int GROUP34_6 = 6;
	public static final int GROUP34_7 = 7;
	public static final int GROUP34_8 = 8;
	public static final int GROUP34_9 = 9;

	public static final int GROUP35_0 = 0;
	public static final int GROUP35_1 = 1;
	public static final int GROUP35_2 = 2;
	public static final int GROUP35_3 = 3;
	public static final int GROUP35_4 = 4;
	public static final int GROUP35_50 = 50;
	public static final int GROUP35_51 = 51;

	/**
	 * GROUP36 mixes int and byte constants and is not in ascending order; its values come in
	 * clusters such as 0 to 7, 10 to 18 and 20 to 33.
	 */
	public static final int GROUP36_0 = 0;
	public static final int GROUP36_1 = 1;
	public static final int GROUP36_2 = 2;
	public static final int GROUP36_3 = 3;
	public static final int GROUP36_4 = 4;
	public static final int GROUP36_5 = 5;
	public static final int GROUP36_6 = 6;
	public static final int GROUP36_7 = 7;
	public static final int GROUP36_10 = 10;
	public static final int GROUP36_11 = 11;
	public static final int GROUP36_12 = 12;
	public static final int GROUP36_13 = 13;
	public static final int GROUP36_14 = 14;
	public static final int GROUP36_15 = 15;
	public static final int GROUP36_16 = 16;
	public static final int GROUP36_17 = 17;
	public static final int GROUP36_18 = 18;
	public static final int GROUP36_20 = 20;
	public static final int GROUP36_21 = 21;
	public static final int GROUP36_22 = 22;
	public static final int GROUP36_23 = 23;
	public static final int GROUP36_24 = 24;
	public static final int GROUP36_25 = 25;
	public static final int GROUP36_26 = 26;
	public static final int GROUP36_27 = 27;
	public static final int GROUP36_28 = 28;
	public static final int GROUP36_29 = 29;
	public static final int GROUP36_30 = 30;
	public static final int GROUP36_31 = 31;
	public static final int GROUP36_32 = 32;
	public static final int GROUP36_33 = 33;
	public static final int GROUP36_40 = 40;
	public static final int GROUP36_41 = 41;
	public static final int GROUP36_42 = 42;
	public static final int GROUP36_43 = 43;
	public static final int GROUP36_50 = 50;
	public static final int GROUP36_51 = 51;
	public static final int GROUP36_60 = 60;
	public static final int GROUP36_70 = 70;
	public static final int GROUP36_71 = 71;
	public static final int GROUP36_72 = 72;
	public static final int GROUP36_73 = 73;
	public static final int GROUP36_80 = 80;
	public static final int GROUP36_90 = 90;
	public static final int GROUP36_91 = 91;
	public static final int GROUP36_92 = 92;
	public static final int GROUP36_93 = 93;
	public static final int GROUP36_100 = 100;
	public static final int GROUP36_101 = 101;
	public static final int GROUP36_102 = 102;
	public static final int GROUP36_103 = 103;
	public static final int GROUP36_104 = 104;
	public static final int GROUP36_110 = 110;
	public static final int GROUP36_120 = 120;
	public static final int GROUP36_121 = 121;
	public static final int GROUP36_122 = 122;
	public static final int GROUP36_123 = 123;
	public static final int GROUP36_130 = 130;
	public static final int GROUP36_140 = 140;
	public static final int GROUP36_141 = 141;
	public static final int GROUP36_142 = 142;
	public static final int GROUP36_150 = 150;
	public static final int GROUP36_151 = 151;
	public static final int GROUP36_152 = 152;
	/**
	 * These are bytes, and Java bytes are signed, -128 to 127. Code that reads a byte as unsigned
	 * with & 0xFF gets 0 to 255, so it must mask these constants the same way before comparing.
	 * For example, GROUP36_MINUS_101 & 0xFF is 155 and GROUP36_MINUS_94 & 0xFF is 162, while a
	 * signed byte of -101 matches GROUP36_MINUS_101 directly.
	 */
	public static final byte GROUP36_MINUS_101 = -101;
	public static final byte GROUP36_MINUS_99 = -99;
	public static final byte GROUP36_MINUS_96 = -96;
	public static final byte GROUP36_MINUS_95 = -95;
	public static final byte GROUP36_MINUS_94 = -94;
	public static final int GROUP36_170 = 170;
	public static final int GROUP36_171 = 171;
	public static final int GROUP36_172 = 172;
	public static final int GROUP36_180 = 180;
	public static final int GROUP36_181 = 181;
	public static final int GROUP36_182 = 182;
	/**
	 * These are ints, not bytes: a signed byte holding -66 widens to -66 and equals
	 * GROUP36_MINUS_66, but an unsigned read of the same byte gives 190 (-66 + 256) and does not.
	 */
	public static final int GROUP36_MINUS_66 = -66;
	public static final int GROUP36_MINUS_65 = -65;
	public static final int GROUP36_MINUS_64 = -64;
	public static final int GROUP36_MINUS_63 = -63;
	public static final int GROUP36_MINUS_62 = -62;
	public static final int GROUP36_200 = 200;
	public static final int GROUP36_201 = 201;
	public static final int GROUP36_202 = 202;
	public static final int GROUP36_205 = 205;
	public static final int GROUP36_206 = 206;
	public static final int GROUP36_207 = 207;
	public static final int GROUP36_208 = 208;
	public static final int GROUP36_209 = 209;
	/**
	 * Bytes again: -41 & 0xFF is 215 and -38 & 0xFF is 218.
	 */
	public static final byte GROUP36_MINUS_41 = -41;
	public static final byte GROUP36_MINUS_40 = -40;
	public static final byte GROUP36_MINUS_39 = -39;
	public static final byte GROUP36_MINUS_38 = -38;
	/**
	 * 225 and above exceed 127, so these cannot go into a byte without a cast, and the cast wraps
	 * them: (byte) 225 is -31.
	 */
	public static final int GROUP36_225 = 225;
	public static final int GROUP36_226 = 226;
	public static final int GROUP36_229 = 229;
	public static final int GROUP36_230 = 230;
	/**
	 * GROUP36_61 and GROUP36_8 come after 230 in the source, so code looking up a value must not
	 * assume the declarations are sorted.
	 */
	public static final int GROUP36_61 = 61;
	public static final int GROUP36_8 = 8;
}
