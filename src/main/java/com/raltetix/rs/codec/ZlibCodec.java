/*
 * Compresses and decompresses byte arrays with java.util.zip. deflate and inflate form a pair:
 * deflate puts the uncompressed length in front as a 4-byte big-endian header, and inflate reads
 * that header to size its output. compressWithBuffers instead returns the raw deflate output with
 * its length, written into static scratch buffers that all calls share.
 */
package com.raltetix.rs.codec;

import com.raltetix.jni.NativeText;
import com.raltetix.rs.text.ErrorMessages;

import java.io.IOException;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class ZlibCodec {

    // Both buffers are sized to zlib's compressBound, so one deflate call takes the whole stream
    // even when the input does not compress.
    private static byte[] largeBuffer;
    /**
     * 12288 + 3 + 0 + 13 = 12304 bytes, reused for every input of up to 12288 bytes.
     */
    private static byte[] smallBuffer = new byte[12288 + (12288 >> 12) + (12288 >> 14) + 13];

    public static byte[] deflate(byte[] data, int level) {
        Deflater deflater = new Deflater(level);
        deflater.setInput(data, 0, data.length);
        deflater.finish();
        byte[] result = null;
        // Leaves 50 bytes of room beyond the input length; the checks below decide whether the
        // output is kept.
        byte[] result2 = new byte[data.length + 50];
        deflater.deflate(result2);
        int totalOut = deflater.getTotalOut();
        // The output is kept only if all input was consumed and the header plus output is shorter
        // than the input; otherwise null is returned. For example, 1000 input bytes that deflate
        // to 600 give a 604-byte array starting 0x00 0x00 0x03 0xE8.
        if (deflater.getTotalIn() == data.length &&
                totalOut < data.length - 4) {
            // Output is prefixed with the original length as a 4-byte big-endian header
            result = new byte[totalOut + 4];
            System.arraycopy(result2, 0, result, 4, totalOut);
            result[0] = (byte) (data.length >> 24);
            result[1] = (byte) (data.length >> 16);
            result[2] = (byte) (data.length >> 8);
            result[3] = (byte) data.length;
        }
        return result;
    }

    public static byte[] inflate(byte[] data) throws IOException {
        if (data == null || data.length < 4) {
            throw new IOException("Input too short for length header");
        }
        try {
            int firstByte = data[0];
            int secondByte = data[1];
            int thirdByte = data[2];
            int fourthByte = data[3];
            // A header of 0x00 0x00 0x03 0xE8 gives 1000. A first byte of 0x80 or above makes the
            // value negative, which the next check rejects.
            int outputSize = ((firstByte & 255) << 24) + ((secondByte & 255) << 16) + ((thirdByte & 255) << 8) + (fourthByte & 255);
            // Deflate cannot expand its input by more than a factor of 1032
            if (outputSize < 0 || outputSize > (long) (data.length - 4) * 1032L) {
                throw new IOException("Invalid length header: " + outputSize);
            }
            Inflater inflater = new Inflater();
            inflater.setInput(data, 4, data.length - 4);
            inflater.finished();
            // Sized exactly from the header, so inflate writes at most outputSize bytes.
            byte[] result = new byte[outputSize];
            inflater.inflate(result);
            inflater.reset();
            return result;
        } catch (DataFormatException failure) {
            // Corrupt deflate data reaches callers as an IOException.
            throw new IOException(ErrorMessages.decode("") + failure);
        }
    }

    // Returns {compressed bytes, compressed length}
    public static Object[] compressWithBuffers(byte[] data, int level) {
        Object[] results;
        Deflater deflater = new Deflater(level);
        deflater.setInput(data, 0, data.length);
        deflater.finish();
        // Inputs of up to 12288 bytes use the shared smallBuffer. Larger inputs get a newly
        // allocated largeBuffer sized by the same bound; for example, 100000 bytes gives 100000 +
        // 24 + 6 + 0 + 13 = 100043.
        if (data.length <= 12288) {
            // Clears bytes left over from earlier calls; in either case only the first
            // deflatedLength bytes are copied out.
            Arrays.fill(smallBuffer, (byte) 0);
            deflater.deflate(smallBuffer);
            int deflatedLength = deflater.getTotalOut();
            byte[] result = new byte[deflatedLength];
            System.arraycopy(smallBuffer, 0, result, 0, deflatedLength);
            Logger.info(ErrorMessages.decode(""), result.length + NativeText.decode("") + deflatedLength);
            // The length goes into the second slot as a boxed Integer.
            results = new Object[]{result, deflatedLength};
        } else {
            largeBuffer = new byte[data.length + (data.length >> 12) + (data.length >> 14) + (data.length >> 25) + 13];
            Arrays.fill(largeBuffer, (byte) 0);
            deflater.deflate(largeBuffer);
            int deflatedLength = deflater.getTotalOut();
            byte[] result = new byte[deflatedLength];
            System.arraycopy(largeBuffer, 0, result, 0, deflatedLength);
            Logger.info(ErrorMessages.decode(""), result.length + NativeText.decode("") + deflatedLength);
            results = new Object[]{result, deflatedLength};
        }
        return results;
    }
}
