package logging;

import android.util.Log;

/**
 * The app's log: every message goes to android.util.Log under one tag, set once by the
 * Application.
 */
public final class Logger {

    private static String tag = "Logger";

    private Logger() {
    }

    public static void setTag(String newTag) {
        tag = newTag;
    }

    public static void verbose(String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void v(String msg) {
        verbose(msg);
    }

    public static void trace(String msg) {
        verbose(msg);
    }

    public static void debug(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        debug(msg);
    }

    public static void log(String msg) {
        debug(msg);
    }

    public static void debugValue(String name, Object value) {
        debug(name + " = " + value);
    }

    public static void debugFormat(String format, Object... args) {
        debug(String.format(format, args));
    }

    public static void info(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        info(msg);
    }

    public static void warn(String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logWarning(Throwable t) {
        Log.w(tag, t);
    }

    public static void error(String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }

    public static void exception(Throwable t) {
        error(t);
    }

    public static void logException(Throwable t) {
        error(t);
    }

    public static void logError(Throwable t) {
        error(t);
    }

    public static void printStackTrace(Throwable t) {
        error(t);
    }
}
