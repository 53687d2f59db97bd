/*
 * Finds the SPS and PPS parameter sets in an H.264 Annex-B byte stream and turns them into text
 * and binary forms. scanNalUnits walks the bytes with a start-code state machine and logs each NAL
 * header. It copies the SPS, and the PPS after it, into fixed 50-byte buffers and records their
 * lengths. The Base64, hex, description and config-record methods only read those shared fields,
 * so they give real output only after a scan. wrapPacket, resolutionBytes and xorString depend
 * only on their arguments or on constants.
 */
package com.raltetix.rtc.camera;

import android.util.Base64;

import com.raltetix.jni.H264software;
import com.raltetix.rs.codec.ByteUtils;
import com.raltetix.rs.util.XorStrings;

public final class H264NalParser {

    /**
     * Length of the PPS NAL including its header byte; the WithHeader variant adds the 4
     * start-code bytes copied in front of it.
     */
    int ppsLength;
    int ppsLengthWithHeader;

    /**
     * Same scheme as the PPS lengths: NAL bytes including the header byte, plus 4 for the
     * WithHeader copy.
     */
    int spsLength;
    int spsLengthWithHeader;

    String description;

    /**
     * Each state counts the zero bytes matched so far; states 3 and 4 have no named constant and
     * appear as literal case values below.
     */
    public final int stateIdle = 0; // 시작
    public final int stateSps = 1; // sps 시작
    public final int statePps = 2; // pps 시작
    String spsHex = new String();
    String spsBase64 = new String();
    String ppsBase64 = new String();
    /**
     * A NAL longer than these buffers makes System.arraycopy throw IndexOutOfBoundsException: 50
     * bytes for the bare copies, 46 for the copies with the start code.
     */
    byte[] spsData = new byte[50];
    byte[] ppsData = new byte[50];
    byte[] spsDataWithHeader = new byte[50];
    byte[] ppsDataWithHeader = new byte[50];


    public H264NalParser() {
    }

    public String parseStream(byte[] stream, int length) {
        this.scanNalUnits(stream, length);
        this.encodeSpsBase64();
        this.encodePpsBase64();
        this.spsHeaderHex();
        this.buildDescription();
        return description;
    }


    public int scanNalUnits(byte[] bitstream, int bitstreamSize) {
        int state = stateIdle;
        int byteCount = 0;
        boolean scanning = true;
        // Assumes the stream opens with a 4-byte start code, so the first NAL begins at index 4.
        int startIndex = 4; // 시작코드 길이
        int nalUnitIndex = 0;
        // 0 means no parameter set is open, 1 means an SPS header was seen, and 2 means a PPS
        // header was seen; the value decides what the next start code closes.
        int spsStartCodeMatched = 0;

        while (byteCount < bitstreamSize && scanning) {
            byte currentByte = bitstream[byteCount++];

            int bit1, bit2, bit3;
            switch (state) {
                case stateIdle:
                case stateSps:
                case statePps:
                    if (currentByte == 0) {
                        state++;
                    } else if (currentByte == 1 && state == statePps) {
                        --byteCount;
                        state++;
                    } else { // 시작 코드가 아님
                        state = 0; // 다시 검색
                    }
                    break;
                case 3:
                    if (currentByte == 1) {
                        // byteCount is 4 only for the start code at the very front of the stream,
                        // which ends no earlier NAL.
                        if (byteCount != 4) {
                            if(spsStartCodeMatched == 1) {
                                // With a 10-byte SPS at index 4, the next start code's 01 is read
                                // with byteCount 18, so dataLength is 14 and nalDataLength is 10.
                                int dataLength = byteCount - startIndex;
                                int nalDataLength = dataLength - 4;
                                System.out
                                        .println(XorStrings.decodeString("") + dataLength);
                                System.arraycopy(bitstream, // source array
                                        startIndex, // source index
                                        spsData, // destination array
                                        0, // destination index
                                        nalDataLength // length
                                );

                                System.arraycopy(bitstream, // source array
                                        startIndex - 4, // source index
                                        spsDataWithHeader, // destination array
                                        0, // destination index
                                        nalDataLength + 4 // length
                                );
                                spsLength = nalDataLength;
                                spsLengthWithHeader = nalDataLength + 4;
                                startIndex = byteCount;
                            }
                            if(spsStartCodeMatched == 2) {
                                int dataLength = byteCount - startIndex;
                                // Three bytes are subtracted here, not four as for the SPS; the
                                // copy with the header still reaches back 4 bytes before
                                // startIndex.
                                int nalDataLength = dataLength - 3;
                                System.out
                                        .println(H264software.decodeString("") + dataLength);
                                System.arraycopy(bitstream, // source array
                                        startIndex, // source index
                                        ppsData, // destination array
                                        0, // destination index
                                        nalDataLength // length
                                );

                                System.arraycopy(bitstream, // source array
                                        startIndex - 4, // source index
                                        ppsDataWithHeader, // destination array
                                        0, // destination index
                                        nalDataLength + 4 // length
                                );
                                ppsLength = nalDataLength;
                                ppsLengthWithHeader = nalDataLength + 4;
                                startIndex = byteCount;
                                // Scanning stops once the PPS is stored, so NALs after it are not
                                // logged; the break on the next line leaves only the switch.
                                scanning = false;
                                break;
                            }
                        }
                        // The next byte is read as a NAL header in state 4.
                        state++;
                        continue;
                    } else { // 아직 시작 코드를 찾지 않았다면 찾기 시작
                        state = 0; // 가장 처음 상태로 돌아가서 다시 검색
                    }
                    break;
                case 4:
                    // 4 바이트 시작 코드로부터 다음에 오는 nal 헤더를 읽기 시작
                    bit1 = (currentByte & 0b10000000) >> 7; // Forbidden Zero Bit
                    bit2 = (currentByte & 0b01100000) >> 5; // NAL Ref IDC
                    bit3 = (currentByte & 0b00011111); // NAL Unit Type
                    String nalUnitType;
                    if (bit3 == 1) { // NON-IDR Slice
                        nalUnitType = XorStrings.decodeString("");
                    } else if (bit3 == 7) { // SPS
                        nalUnitType = H264software.decodeString("");
                        spsStartCodeMatched = 1;
                    } else if (bit3 == 8) { // PPS
                        nalUnitType = XorStrings.decodeString("");
                        spsStartCodeMatched = 2;
                    } else if (bit3 == 5) { // IDR
                        nalUnitType = H264software.decodeString("");
                    } else if (bit3 == 6) { // SEI
                        nalUnitType = XorStrings.decodeString("");
                    } else if (bit3 == 15) { // Subset SPS
                        nalUnitType = XorStrings.decodeString("");
                    } else if (bit3 == 14) { // Prefix NAL
                            nalUnitType = H264software.decodeString("");
                    } else if (bit3 == 20) {
                            nalUnitType = H264software.decodeString("");
                    } else {
                        nalUnitType = XorStrings.decodeString("");
                    }

                    // byteCount - 5 is the index four bytes before the header byte, where a 4-byte
                    // start code begins.
                    System.out.println((H264software.decodeString("")
                            + nalUnitIndex++ + XorStrings.decodeString("")
                            + (byteCount - 5) + H264software.decodeString("")
                            + bit1 + XorStrings.decodeString("") + bit2
                            + H264software.decodeString("") + nalUnitType));

                    // After types 14 and 20 the state becomes 5, which no case handles, so the
                    // rest of the stream is read without further matches.
                    if(bit3 == 20 || bit3 == 14)
                        state++;
                    else
                        state = 0;
                    break;
            }
        }
        return 0;
    }

    public String encodeSpsBase64() {
        // Encodes only the first spsLength bytes without line breaks; if no scan has run, the
        // length is 0 and the result is an empty string.
        spsBase64 = Base64.encodeToString(spsData, 0, spsLength, Base64.NO_WRAP);
        return spsBase64;
    }

    public String encodePpsBase64() {
        ppsBase64 = Base64.encodeToString(ppsData, 0, ppsLength, Base64.NO_WRAP);
        return ppsBase64;
    }

    public String spsHeaderHex() {
        // Takes the three bytes after the NAL header, which in an H.264 SPS are profile_idc, the
        // constraint flags and level_idc.
        spsHex = toHex(spsData, 1, 3);
        return spsHex;
    }

    public void buildDescription() {
        // Calls spsHeaderHex again, but takes the Base64 fields as stored, so the encode methods
        // must run before this one.
        description = XorStrings.decodeString("") + spsHeaderHex() + H264software.decodeString("")
                + new String(spsBase64) + XorStrings.decodeString("") + new String(ppsBase64);
        System.out.println(description);
    }

    public byte[] buildConfigRecord() {
        int spsLen = spsLength;
        int ppsLen = ppsLength;
        int width = 640;
        int height = 480;
        // One marker byte, two 2-byte dimensions and two length bytes, then the payloads; an SPS
        // of 10 and a PPS of 4 give 1+4+1+1+14 = 21 bytes.
        int packetSize = 1 + 2 * 2 + 1 + 1 +
                spsLen + ppsLen;
        final byte[] configrecord = new byte[packetSize];
        int outOffset = 0;
        configrecord[outOffset++] = 0x0A;
        ByteUtils.writeShortLittleEndian(width, configrecord, outOffset); // width
        outOffset += 2;
        ByteUtils.writeShortLittleEndian(height, configrecord, outOffset); // height
        outOffset += 2;
        // Each length is stored in a single byte.
        configrecord[outOffset++] = (byte) spsLen; // sps 크기
        configrecord[outOffset++] = (byte) ppsLen; // pps 크기
        System.arraycopy(spsData, 0, configrecord, outOffset, spsLen);
        outOffset += spsLen;
        System.arraycopy(ppsData, 0, configrecord, outOffset, ppsLen);
        outOffset += ppsLen;
        return configrecord;
    }


    public byte[] wrapPacket(byte[] nalUnit, int nalSize) {
        // The buffer is always 700 bytes, whatever nalSize is; a nalSize above 696 makes the copy
        // throw.
        final byte[] wrappedPacket = new byte[700];
        int packetSize = nalSize + 4;
        // write data size
        ByteUtils.writeShortLittleEndian(nalSize, wrappedPacket, 0);
        System.arraycopy(nalUnit, 0, wrappedPacket, 4, nalSize);
        ByteUtils.writeShortLittleEndian(0, wrappedPacket, 2);
        return wrappedPacket;
    }

    private static String toHex(byte[] data, int start, int length) {
        StringBuilder sb = new StringBuilder();

        int offset = start;
        // Reads data[start] up to data[start+length-1] and throws if that runs past the array.
        for (int i = offset; i < offset + length; i++) {
            String hexString = Integer.toHexString(0xFF & data[i]);
            if (hexString.length() < 2) {
                // A value below 0x10 yields one hex digit, so a prefix is put in front before
                // appending to keep two characters per byte.
                hexString = H264software.decodeString("") + hexString;
            }
            sb.append(hexString);
        }
        return sb.toString();
    }


    public byte[] resolutionBytes() {
        int offset = 0;
        final byte[] resolution = new byte[4];
        // Encodes the same fixed 640x480 size that buildConfigRecord writes, as two little-endian
        // shorts.
        ByteUtils.writeShortLittleEndian(640, resolution, offset); // width
        offset += 2;
        ByteUtils.writeShortLittleEndian(480, resolution, offset); // height
        offset += 2;
        return resolution;
    }

    public static String xorString(final String value) {
        final char[] ret = new char[value.length()];
        // Walks from the last character backwards, XORing it with 93 and the one before it with
        // 14, and so on in turn; for "abc" this gives c^93, b^14, a^93. Running it twice returns
        // the input.
        for (int i = value.length() - 1; i >= 0; i--) {
            ret[i] = (char)(value.charAt(i) ^ 93);
            if (--i < 0) break;
            ret[i] = (char)(value.charAt(i) ^ 14);
        }
        return new String(ret);
    }
}
