/*
 * Writes formatted messages to the Android log at five levels, from verbose through error, each
 * tagged with the caller's line number. Every public overload turns its second argument into text
 * (a stack trace, a number or a string) and passes it to writeLog. writeLog rebuilds the message
 * in a shared StringBuffer and picks the Log method by level. setEnabled switches all logging on
 * or off, and the static buffers are reused by every call instead of being allocated per message.
 */
package com.raltetix.rs.codec;

import android.util.Log;

import com.raltetix.rs.common.TextCodec;
import com.raltetix.rtc.archive.ArchiveIndex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public final class Logger {
    /**
     * Reused by stackTraceToString, which resets it at the start of each conversion.
     */
    private static ByteArrayOutputStream buffer;
    public static final int DEBUG_LEVEL = 1;
    public static final int ERROR_LEVEL = 4;
    public static final int INFO_LEVEL = 2;
    /**
     * Cleared and refilled at the start of every writeLog call.
     */
    private static StringBuffer messageBuffer;
    /**
     * Starts true. When it is false, writeLog returns at once, but the Exception overloads still
     * build the stack trace text first, because arguments are evaluated before the call.
     */
    private static boolean enabled;
    private static final String tag = ArchiveIndex.xorDecode("");
    public static final int VERBOSE_LEVEL = 0;
    public static final int WARN_LEVEL = 3;

    static {
        buffer = new ByteArrayOutputStream();
        messageBuffer = new StringBuffer();
        enabled = true;
    }

    private Logger() {
    }

    public static void setEnabled(boolean flag) {
        enabled = flag;
    }

    public static void verbose(String str, Exception exception) {
        writeLog(VERBOSE_LEVEL, str, stackTraceToString(exception));
    }

    public static void debug(String str, Exception exception) {
        writeLog(DEBUG_LEVEL, str, stackTraceToString(exception));
    }

    public static void info(String str, Exception exception) {
        writeLog(INFO_LEVEL, str, stackTraceToString(exception));
    }

    public static void warn(String str, Exception exception) {
        writeLog(WARN_LEVEL, str, stackTraceToString(exception));
    }

    public static void error(String str, Exception exception) {
        writeLog(ERROR_LEVEL, str, stackTraceToString(exception));
    }

    public static void verbose(String str, int n) {
        writeLog(VERBOSE_LEVEL, str, String.valueOf(n));
    }

    public static void debug(String str, int n) {
        writeLog(DEBUG_LEVEL, str, String.valueOf(n));
    }

    public static void info(String str, int n) {
        writeLog(INFO_LEVEL, str, String.valueOf(n));
    }

    public static void warn(String str, int n) {
        writeLog(WARN_LEVEL, str, String.valueOf(n));
    }

    public static void error(String str, int n) {
        writeLog(ERROR_LEVEL, str, String.valueOf(n));
    }

    public static void verbose(String str, String str2) {
        writeLog(VERBOSE_LEVEL, str, str2);
    }

    public static void debug(String str, String str2) {
        writeLog(DEBUG_LEVEL, str, str2);
    }

    public static void info(String str, String str2) {
        writeLog(INFO_LEVEL, str, str2);
    }

    public static void warn(String str, String str2) {
        writeLog(WARN_LEVEL, str, str2);
    }

    public static void error(String str, String str2) {
        writeLog(ERROR_LEVEL, str, str2);
    }

    /**
     * Writes one log line per array element at level n: a prefix, the element's index, a
     * separator, then the element. i and i2 advance together, so the printed index equals the
     * position. A null or empty array writes nothing.
     */
    public static void logWithIndex(int n, String str, Object[] objectArray) {
        if (objectArray != null) {
            int length = objectArray.length;
            int i = VERBOSE_LEVEL;
            int i2 = VERBOSE_LEVEL;
            while (i < length) {
                int n2 = i + 1;
                writeLog(n, str, ArchiveIndex.xorDecode("") + i2 + TextCodec.decode("") + objectArray[i2]);
                ++i2;
                i = n2;
            }
        }
    }

    /**
     * Works like logWithIndex at DEBUG_LEVEL, with the two decoded separator strings in the
     * opposite order.
     */
    public static void debugWithIndex(String str, Object[] objectArray) {
        if (objectArray != null) {
            int length = objectArray.length;
            int i = VERBOSE_LEVEL;
            int i2 = VERBOSE_LEVEL;
            while (i < length) {
                int n = i + 1;
                writeLog(DEBUG_LEVEL, str, TextCodec.decode("") + i2 + ArchiveIndex.xorDecode("") + objectArray[i2]);
                ++i2;
                i = n;
            }
        }
    }

    // The caller's line number is taken from two frames up the stack
    private static void writeLog(int n, String str, String str2) {
        if (enabled) {
            messageBuffer.delete(VERBOSE_LEVEL, messageBuffer.length());
            // Frame 0 is writeLog and frame 1 is the public method that called it, so frame 2 is
            // that method's caller. Adding another wrapper layer between them would report the
            // wrong line.
            StackTraceElement stackTraceElement = new Throwable().getStackTrace()[2];
            messageBuffer.append(ArchiveIndex.xorDecode("")).append(str).append(TextCodec.decode("")).append(stackTraceElement.getLineNumber()).append(ArchiveIndex.xorDecode("")).append(str2);
            // Levels 0 to 3 return after their own Log call. Level 4 falls out of the switch to
            // Log.e, and any other value hits default and logs nothing.
            switch (n) {
                default: {
                    return;
                }
                case 0: {
                    Log.v(TextCodec.decode(""), messageBuffer.toString());
                    return;
                }
                case 1: {
                    Log.d(ArchiveIndex.xorDecode(""), messageBuffer.toString());
                    return;
                }
                case 2: {
                    Log.i(TextCodec.decode(""), messageBuffer.toString());
                    return;
                }
                case 3: {
                    Log.w(ArchiveIndex.xorDecode(""), messageBuffer.toString());
                    return;
                }
                case 4:
            }
            Log.e(TextCodec.decode(""), messageBuffer.toString());
        }
    }

    /**
     * Prints the exception's stack trace into the shared buffer and returns it as a string. It
     * returns null if printing fails, including when exception is null, since the resulting
     * NullPointerException is caught.
     */
    private static String stackTraceToString(Exception exception) {
        String string;
        string = null;
        PrintStream printStream = null;
        try {
            buffer.reset();
            printStream = new PrintStream(buffer);
            exception.printStackTrace(printStream);
            printStream.flush();
            string = buffer.toString();
        } catch (Exception failure) {
            failure.printStackTrace();
        } finally {
            try {
                if (buffer != null) {
                    // Closing a ByteArrayOutputStream has no effect, so the static buffer stays
                    // usable for the next call.
                    buffer.close();
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
            if (printStream != null) {
                printStream.close();
            }
        }
        return string;
    }
}
