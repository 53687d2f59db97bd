/*
 * Static helpers that pack primitive values into byte arrays and read them back, in big-endian or
 * little-endian order, either from an offset or from the start of an array. Multi-byte readers
 * mask each byte with 0xFF before shifting, so sign extension of Java's signed bytes cannot leak
 * into higher bits. The class also writes zero-terminated strings, turns a split 64-bit tick count
 * into milliseconds, and applies a two-key XOR to the characters of a string.
 */
package com.raltetix.rs.codec;

import com.raltetix.rs.runtime.AppRuntime;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class ByteUtils {

	/**
	 * The constant is divided by 10000 with integer division, the same scaling
	 * filetimeToJavaMillis applies to its tick count, so both sides of that subtraction are in the
	 * same unit.
	 */
	public static final long filetimeEpochOffsetMillis = 0x019DB1DED53E8000L / 10000;

    // -- single value byte conversion --

    public static byte[] shortToBytesBigEndian(short value) {
        // Shifting before masking puts the high byte first, so 0x1234 gives {0x12, 0x34}.
        return new byte[]{(byte) ((value >> 8) & 0xFF), (byte) (value & 0xFF)};
    }

    public static byte[] shortToBytesBigEndian(char value) {
        return new byte[]{(byte) ((value >> 8) & 0xFF), (byte) (value & 0xFF)};
    }

    public static byte[] intToEmptyBytes(int value) {
        return new byte[]{};
    }

    /**
     * Stores the low byte at offset, so 0x11223344 is written as 44 33 22 11, and returns offset +
     * 4 so that calls can be chained; the caller must leave four bytes of room.
     */
    public static int writeIntLittleEndian(int value, byte[] buffer, int offset) {
        buffer[offset + 0] = (byte) (value);
        buffer[offset + 1] = (byte) (value >> 8);
        buffer[offset + 2] = (byte) (value >> 16);
        buffer[offset + 3] = (byte) (value >> 24);
        return offset + 4;
    }

    /**
     * Only the low 16 bits of value are stored, and any higher bits are dropped.
     */
    public static int writeShortLittleEndian(int value, byte[] buffer, int offset) {
        buffer[offset + 0] = (byte) (value);
        buffer[offset + 1] = (byte) (value >>  8);
        return offset + 2;
    }

    public static byte[] longToEmptyBytes(long value) {
        return new byte[]{};
    }

    public static byte[] byteToBytes(byte b) {
        return new byte[]{b};
    }

    // -- single value byte conversion --

    public static byte[] shortToBytesLittleEndian(short value) {
        return new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF)};
    }

    public static byte[] charToBytesLittleEndian(char value) {
        return new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF)};
    }

    public static byte[] intToBytesLittleEndian(int value) {
        return new byte[]{
                (byte) (value & 0xFF),
                (byte) ((value >> 8) & 0xFF),
                (byte) ((value >> 16) & 0xFF),
                (byte) ((value >> 24) & 0xFF),
        };
    }

    public static byte[] intToBytes3(int value) {
        byte[] ret = new byte[4];
        ret[0] = (byte) (value >> 16);
        ret[1] = (byte) (value >> 8);
        ret[2] = (byte) value;
        return ret;
    }

    public static byte[] longToEmptyArray(long value) {
        return new byte[]{};
    }

    public static byte[] floatToBytes(float value) {
        return intToEmptyBytes(Float.floatToIntBits(value));
    }

    public static byte[] doubleToBytes(double value) {
        return longToEmptyBytes(Double.doubleToLongBits(value));
    }
    // -- single byte -> value parsers (BIG-ENDIAN) --

    public static short readShortBigEndian(byte[] bytes, int index) {
        return (short) (((bytes[index] & 0xFF) << 8) |
                        ((bytes[index + 1] & 0xFF)));
    }

    /**
     * Returns 0 to 65535, whereas readShortBigEndian wraps anything above 32767 to a negative
     * number; {0xFF, 0xFE} gives 65534 here and -2 there.
     */
    public static int readUnsignedShortBigEndian(byte[] bytes, int index) {
        return (((bytes[index] & 0xFF) << 8) |
                ((bytes[index + 1] & 0xFF)));
    }

    public static char readCharBigEndian(byte[] bytes, int index) {
        return (char) (((bytes[index] & 0xFF) << 8) |
                       ((bytes[index + 1] & 0xFF)));
    }

    public static int readIntBigEndian(byte[] bytes, int index) {
        // The first byte needs no mask because shifting it left by 24 pushes out any sign-extended
        // bits, while the others need & 0xFF; {0xFF, 0, 0, 1} gives 0xFF000001, a negative int.
        return (bytes[index] << 24) |
               ((bytes[index+1] & 0xFF) << 16) |
               ((bytes[index+2] & 0xFF) << 8) |
               (bytes[index+3] & 0xFF);
    }

    public static long readLongBigEndian(byte[] bytes, int index) {
        // Each byte is widened to long after masking because an int shift by 56 would wrap to a
        // shift by 24.
        return (((long)(bytes[index] & 0xFF)) << 56) |
               (((long)(bytes[index+1] & 0xFF)) << 48) |
               (((long)(bytes[index+2] & 0xFF)) << 40) |
               (((long)(bytes[index+3] & 0xFF)) << 32) |
               (((long)(bytes[index+4] & 0xFF)) << 24) |
               (((long)(bytes[index+5] & 0xFF)) << 16) |
               (((long)(bytes[index+6] & 0xFF)) << 8) |
               (((long)(bytes[index+7] & 0xFF)));
    }

    /**
     * Float.intBitsToFloat reinterprets the raw IEEE 754 bit pattern, so no numeric conversion
     * takes place.
     */
    public static float readFloatBigEndian(byte[] bytes, int index) throws IOException {
        return Float.intBitsToFloat(readIntBigEndian(bytes, index));
    }

    /**
     * This method is an instance method rather than static, so it must be called on a ByteUtils
     * object.
     */
    public final double readDoubleBigEndian(byte[] bytes, int index) throws IOException {
		return Double.longBitsToDouble(readLongBigEndian(bytes, index));
    }

    // -- whole byte array -> value parses (BIG-ENDIAN) --

    public static short readShort(byte[] bytes) {
        return (short) (((bytes[0] & 0xFF) << 8) |
                        ((bytes[1] & 0xFF)));
    }
    public static char readChar(byte[] bytes) {
        return (char) (((bytes[0] & 0xFF) << 8) |
                       ((bytes[1] & 0xFF)));
    }

    public static int readInt(byte[] bytes) {
        return (bytes[0] << 24) |
               ((bytes[1] & 0xFF) << 16) |
               ((bytes[2] & 0xFF) << 8) |
               (bytes[3] & 0xFF);
    }

    public static long readLong(byte[] bytes) {
        return (((long)(bytes[0] & 0xFF)) << 56) |
               (((long)(bytes[1] & 0xFF)) << 48) |
               (((long)(bytes[2] & 0xFF)) << 40) |
               (((long)(bytes[3] & 0xFF)) << 32) |
               (((long)(bytes[4] & 0xFF)) << 24) |
               (((long)(bytes[5] & 0xFF)) << 16) |
               (((long)(bytes[6] & 0xFF)) << 8) |
               (((long)(bytes[7] & 0xFF)));
    }

    public static float readFloat(byte[] bytes) throws IOException {
        return Float.intBitsToFloat(readInt(bytes));
    }

    public final double readDouble(byte[] bytes) throws IOException {
		return Double.longBitsToDouble(readLong(bytes));
    }

    // -- single byte -> value parsers (LITTLE-ENDIAN) --

    public static byte readByte(byte bytes[], int index) {
        // Masking and then casting back to byte leaves the value unchanged, so bytes[index] is
        // returned as it is.
        return (byte) (bytes[index] & 0xff);
    }

    public static short readShortLittleEndian(byte[] bytes, int index) {
        return (short) ((bytes[index] & 0xFF) |
               ((bytes[index + 1] & 0xFF) << 8));
    }

    public static int readUnsignedShortLittleEndian(byte[] bytes, int index) {
        return ((bytes[index] & 0xFF) |
                ((bytes[index + 1] & 0xFF) << 8));
    }

    /**
     * The shift i steps through 0, 8 and 16 while j walks three bytes, so bytes[index] is least
     * significant and the result always lies between 0 and 16777215.
     */
    public static int readInt24LittleEndian(byte[] bytes, int index) {
        int result = 0;
        for (int i = 0, j = 0, ch; i < 24; i += 8, j++)
        	result |= ((ch = (bytes[index + j] & 0xFF)) << i);
        return result;
    }

    /**
     * bytes[index] is the lowest byte, and the fourth byte shifted by 24 sets the sign bit, so {0,
     * 0, 0, 0x80} gives Integer.MIN_VALUE.
     */
    public static int readIntLittleEndian(byte[] bytes, int index) {
    	int result = 0;
    	for (int i = 0, j = 0, ch; i < 32; i += 8, j++)
    		result |= ((ch = (bytes[index + j] & 0xFF)) << i);
    	return result;
    }
    public static int readIntLittleEndianLoop(byte[] bytes, int index) {
    	int result = 0;
    	for (int i = 0, j = 0, ch; i < 32; i += 8, j++)
    		result |= ((ch = (bytes[index + j] & 0xFF)) << i);
    	return result;
    }

    /**
     * The loop stops after four bytes or at the end of the array, whichever comes first, and
     * treats missing high bytes as zero; {0x01, 0x02} gives 0x0201.
     */
    public static int bytesToIntLittleEndian(byte[] bytes) {
    	int arrayLength = bytes.length;
    	int result = 0;
    	for (int i = 0, j = 0, k = 0, ch; i < 32 && arrayLength > k; i += 8, j++, k++)
    		result |= ((ch = (bytes[k] & 0xFF)) << i);
    	return result;
    }

    /**
     * Accumulating in a long keeps the top byte positive, so {0, 0, 0, 0x80} gives 2147483648
     * rather than a negative int.
     */
    public static long readUnsignedIntLittleEndian(byte[] bytes, int index) {
    	long result = 0;
    	for (int i = 0, j = 0, ch; i < 32; i += 8, j++)
    		result |= (long) (ch = (bytes[index + j] & 0xFF)) << i;
    	return result;
    }

    public static long readLongLittleEndian(byte[] bytes, int index) {
    	long result = 0;
    	for (int i = 0, j = 0, ch; i < 64; i += 8, j++)
    		result |= (long) (ch = (bytes[index + j] & 0xFF)) << i;
    	return result;
    }
    /**
     * Stops when index + j reaches the array length instead of throwing, so any absent high bytes
     * stay zero.
     */
    public static long readLongLittleEndianLoop(byte[] bytes, int index) {
    	int arrayLength = bytes.length;
        long result = 0;
        for (int i = 0, j = 0; i < 64 && arrayLength > index + j; i += 8, j++)
        	result |= (long)(bytes[index + j] & 0xFF) << i;
        return result;
    }

    /**
     * The 64-bit pattern is built low byte first and then reinterpreted with
     * Double.longBitsToDouble.
     */
    public static double readDoubleLittleEndian(byte[] bytes, int index) {
        long longValue = 0;
    	for (int i = 0, j = 0, ch; i < 64; i += 8, j++)
    		longValue |= (long) (ch = (bytes[index + j] & 0xFF)) << i;
    	return Double.longBitsToDouble(longValue);
    }

    public static float readFloatLittleEndian(byte[] bytes, int index) {
        int  intValue = 0;
    	for (int i = 0, k = 0, ch; i < 32; i += 8, k++)
    		intValue |= ((ch = (bytes[index + k] & 0xFF)) << i);
    	return Float.intBitsToFloat(intValue);
    }

    // -- whole byte array -> value parsers (LITTLE-ENDIAN) --

    public static short readShortLittleEndianArray(byte[] bytes) {
        return (short) ((bytes[0] & 0xFF) |
               ((bytes[1] & 0xFF) << 8));
    }

    /**
     * bytes[0] lands in the lowest eight bits, so {1, 0, 0, 0} gives 1.
     */
    public static int readIntBigEndianLoop(byte[] bytes) {
    	int result = 0;
    	for (int i = 0, j = 0, ch; i < 32; i += 8, j++)
    		result |= ((ch = (bytes[j] & 0xFF)) << i);
    	return result;
    }

    public static int readUnsignedShortLittleEndianArray(byte[] bytes) {
        return ((bytes[0] & 0xFF) << 0 | ((bytes[1] & 0xFF) << 8));
    }

    /**
     * The 0x00 << 24 term is zero, so the result is just b & 0xff in the range 0 to 255; (byte) -1
     * gives 255.
     */
    public static int byteToUnsignedInt(byte b) {
        return 0x00 << 24 | b & 0xff;
    }

    /**
     * This method is package-private and non-static, and it reads eight bytes from the start of
     * the array with bytes[0] least significant.
     */
    long readLongLoop(byte[] bytes) {
    	long result = 0;
    	for (int i = 0, j = 0, ch; i < 64; i += 8, j++)
    		result |= (long) (ch = (bytes[j] & 0xFF)) << i;
    	return result;
    }

    double readDoubleLoop(byte[] bytes) {
        long longValue = 0;
    	for (int i = 0, j = 0, ch; i < 64; i += 8, j++)
    		longValue |= (long) (ch = (bytes[j] & 0xFF)) << i;
    	return Double.longBitsToDouble(longValue);
    }

    float readFloatLoop(byte[] bytes) {
        int  intValue = 0;
    	for (int i = 0, j = 0, ch; i < 32; i += 8, j++)
    		intValue |= ((ch = (bytes[j] & 0xFF)) << i);
    	return Float.intBitsToFloat(intValue);
    }

    // -- Array conversion --

    public static byte[] intArrayToBytes(int[] array) {
    	// The output holds four bytes per int, each written low byte first, so {0x01020304}
    	// becomes {4, 3, 2, 1}.
    	int count = array.length;
    	byte[] output = new byte[count << 2];
    	for (int i = 0, j = 0; i < count; i++) {
    		int value = array[i];
    		output[j++] = (byte)((value >>>  0) & 0xFF);
    		output[j++] = (byte)((value >>>  8) & 0xFF);
    		output[j++] = (byte)((value >>> 16) & 0xFF);
    		output[j++] = (byte)((value >>> 24) & 0xFF);
    	}
    	return output;
    }

    public static byte[] shortArrayToBytes(short[] array) {
    	int count = array.length;
    	byte[] output = new byte[count << 1];
    	for (int i = 0, j = 0; i < count; i++) {
    		// The short is sign-extended to int, but only bits 0 to 15 are stored, so the sign
    		// extension has no effect on the output.
    		int value = array[i];
    		output[j++] = (byte)((value >>> 0) & 0xFF);
    		output[j++] = (byte)((value >>> 8) & 0xFF);
    	}
    	return output;
    }

    public static short byteToShort(byte b) {
        return (short) (b & 0xff);
    }

    public static int shortToUnsignedInt(short n) {
        // The leading term is zero, so the result is n & 0xffff; (short) -1 gives 65535.
        return 0x0000 << 16 | n & 0xffff;
    }

    public static long intToUnsignedLong(int n) {
        // The leading term is zero, and the long mask alone turns (int) -1 into 4294967295.
        return 0x00000000 << 32 | n & 0xffffffffL;
    }

    /**
     * Encodes src with the charset name returned by AppRuntime.decodeString, copies those bytes,
     * appends one zero byte and returns the index just past it; a null src writes only the
     * terminator and returns dstIndex + 1.
     */
    public static int writeCString(byte dst[], int dstIndex, String src) {
        if(src != null) {
            byte srcB[] = null;
            try {
                srcB = src.getBytes(AppRuntime.decodeString(""));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            int length = srcB.length;
            System.arraycopy(srcB, 0, dst, dstIndex, length);
            dstIndex += length;
        }
        dst[dstIndex] = 0x00;
        dstIndex++;

        return dstIndex;
    }

	public static long filetimeToJavaMillis(int high, int low) {
		// low is masked to 32 unsigned bits before the OR, so a negative low word cannot fill the
		// high half with ones.
		long value = (((long)high << 32) | (low & 0xFFFFFFFFL));
		// The tick count is truncated by integer division by 10000 before the offset is
		// subtracted.
		return (value / 10000) - filetimeEpochOffsetMillis;
	}

	/**
	 * Walks backwards in pairs from the last char, XOR-ing the char at the current index with 0x21
	 * and the one before it with 0x48. Because pairs are counted from the end, index 0 gets 0x21
	 * when the length is odd and 0x48 when it is even. XOR is its own inverse, so applying the
	 * method twice returns the input.
	 */
	public static String decodeXorString(String s) {
		char[] result = new char[s.length()];
		for (int i = s.length() - 1; i >= 0; i--) {
			result[i] = (char) (s.charAt(i)         ^ 0x21);
			i--;
			if (i < 0)
				break;
			result[i]   = (char) (s.charAt(i)         ^ 0x48);
		}
		return new String(result);
	}
}
