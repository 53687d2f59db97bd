/*
 * Converts a wrapped stream to or from Base64 one byte per read() call, with the direction and
 * line breaking taken from option bits at construction. When the small buffer runs out, read()
 * refills it from one group of the wrapped stream: up to three raw bytes are encoded through
 * Base64Core into four, or four significant characters are decoded into at most three. The bulk
 * read only repeats read(), so both entry points share the buffer position, line counter and
 * decoded length.
 */
package com.raltetix.rs.codec;

import com.raltetix.jni.H264software;
import com.raltetix.rs.messages.ErrorMessages;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class Base64InputStream extends FilterInputStream {

    private boolean encodeMode;
    private int bufferLength;
    /**
     * Index of the next byte to hand out from buffer; -1 means the next read() must refill the
     * buffer first.
     */
    private int bufferPosition;
    /**
     * Characters returned since the last newline; it is counted in both modes but only checked
     * when encoding with line breaks on.
     */
    private int lineLength;
    private boolean breakLines;
    private byte[] buffer;
    private int options;
    private byte[] decodabet;
    /**
     * Number of valid bytes in buffer for the current group; in decode mode it is whatever
     * decode4to3 returns, which can be fewer than three.
     */
    private int decodedLength;

    public Base64InputStream(InputStream in) {
        this(in, 0);
    }

    public Base64InputStream(InputStream in, int options) {
        super(in);
        this.options = options;
        // option bit 8: break encoded output into lines
        breakLines = (options & 8) > 0;
        // option bit 1: encode instead of decode
        encodeMode = (options & 1) > 0;
        bufferLength = encodeMode ? 4 : 3;
        buffer = new byte[bufferLength];
        bufferPosition = -1;
        lineLength = 0;
        decodabet = Base64Core.getDecodabet(options);
    }

    @Override
    public int read() throws IOException {
        if (bufferPosition < 0) {

            if (encodeMode) {
                byte[] readBytes = new byte[3];
                int numBytes = 0;
                for (int i = 0; i < 3; i++) {
                    int b = in.read();
                    if (b < 0) {
                        break;
                    }
                    readBytes[i] = (byte) b;
                    numBytes++;
                }

                if (numBytes > 0) {
                    Base64Core.encode3to4(readBytes, 0, numBytes, buffer, 0, options);
                    bufferPosition = 0;
                    decodedLength = 4;
                } else {
                    return -1;
                }
            } else {
                byte readBytes[] = new byte[4];
                int readbufsize;
                int b;
                for(readbufsize=0 ; readbufsize < 4 ; ) {
                    do {
                        b = in.read();
                    } while(b >= 0 && decodabet[b & 0x7f] <= -5);
                    if( b < 0 ) {
                        break;
                    }
                    readBytes[readbufsize++] = (byte)b;
                }
                if(readbufsize == 4) {
                    decodedLength = Base64Core.decode4to3(readBytes, 0, buffer, 0, options);
                    bufferPosition = 0;
                } else {
                    if(readbufsize == 0) {
                        return -1;
                    }
                    // One to three significant characters left at end of input cannot form a
                    // group, so this is reported as an error rather than as a short read.
                    throw new IOException(H264software.decodeMessage(""));
                }
            }
        }


        if (bufferPosition < 0) {
            throw new IOException(ErrorMessages.decodeError(""));
        }

        // Example: if decode4to3 returns 2, bufferPosition reaches 2 after two bytes, which is
        // below bufferLength 3, so it is never reset and this call and every later one returns -1.
        if (bufferPosition >= decodedLength) {
            return -1;
        }

        // encoded lines are broken after 76 characters
        if (encodeMode && breakLines && lineLength >= 76) {
            lineLength = 0;
            return '\n';
        } else {
            lineLength++;
            int b = buffer[bufferPosition++];
            if (bufferPosition >= bufferLength) {
                bufferPosition = -1;
            }
            return b & 0xFF;
        }
    }

    @Override
    public int read(byte[] dest, int offset, int length) throws IOException {

        int readBytes = 0;

        int limit;
        // Returns -1 only if the very first read() reports end of stream; otherwise it returns how
        // many bytes were stored, which may be fewer than length, and a length of 0 returns 0.
        for (limit = 0; limit < length; ++limit) {
            int b = read();
            if (b >= 0) {
                dest[offset + readBytes++] = (byte) b;
            } else {
                if (readBytes == 0)
                    return -1;
                break;
            }
        }
        return readBytes;
    }
}
