/*
 * Static logging front end that sends each message to Android's Log under one fixed tag, at one of
 * five levels, formatted as "(caller tag, caller line) text". Every public entry point funnels
 * into the private print, which drops everything while the shared debug flag is off. Exceptions
 * are first turned into their full printed stack trace, and int payloads into decimal text.
 */
package com.raltetix.commons.voicechat;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class Logger {
	/**
	 * Level codes read by the switch in the private print; any other value logs nothing.
	 */
	public static final int LEVEL_VERVOSE	= 0;
	public static final int LEVEL_DEBUG		= 1;
	public static final int LEVEL_INFO		= 2;
	public static final int LEVEL_WARN		= 3;
	public static final int LEVEL_ERROR		= 4;
	
	private static final String tag = "RemoteCall";
	/**
	 * Global switch shared by every caller; it starts true, so output flows until setDebug(false)
	 * is called.
	 */
	private static boolean isDebug = true;

	/**
	 * Throws so the class can't be instantiated, even through reflection.
	 */
	private Logger() {
		throw new RuntimeException();
	}
	
	public static void setDebug(boolean isdebug) {
		isDebug = isdebug;
	}

	public static void v(String tag, Exception e) {
		print(LEVEL_VERVOSE, tag, getExceptionMessage(e));
	}

	public static void d(String tag, Exception e) {
		print(LEVEL_DEBUG, tag, getExceptionMessage(e));
	}

	public static void i(String tag, Exception e) {
		print(LEVEL_INFO, tag, getExceptionMessage(e));
	}

	public static void w(String tag, Exception e) {
		print(LEVEL_WARN, tag, getExceptionMessage(e));
	}

	public static void e(String tag, Exception e) {
		print(LEVEL_ERROR, tag, getExceptionMessage(e));
	}

	public static void v(String tag, int text) {
		print(LEVEL_VERVOSE, tag, String.valueOf(text));
	}

	public static void d(String tag, int text) {
		print(LEVEL_DEBUG, tag, String.valueOf(text));
	}

	public static void i(String tag, int text) {
		print(LEVEL_INFO, tag, String.valueOf(text));
	}

	public static void w(String tag, int text) {
		print(LEVEL_WARN, tag, String.valueOf(text));
	}

	public static void e(String tag, int text) {
		print(LEVEL_ERROR, tag, String.valueOf(text));
	}

	public static void v(String tag, String text) {
		print(LEVEL_VERVOSE, tag, text);
	}

	public static void d(String tag, String text) {
		print(LEVEL_DEBUG, tag, text);
	}

	public static void i(String tag, String text) {
		print(LEVEL_INFO, tag, text);
	}

	public static void w(String tag, String text) {
		print(LEVEL_WARN, tag, text);
	}

	public static void e(String tag, String text) {
		print(LEVEL_ERROR, tag, text);

	}

	/**
	 * Logs each array element as its own entry "params[i] : value" at the given level, with msg
	 * used as the tag part of the prefix. A null array logs nothing, and null elements print as
	 * "null" through string concatenation.
	 */
	public static void print(int level, String msg, Object[] args) {
		if (args != null) {
			int len = args.length;
			for (int i = 0; i < len; i++) {
				print(level, msg, "params[" + i + "] : " + args[i]);
			}
		}
	}
	
	/**
	 * Same as the three-argument form, but fixed at debug level.
	 */
	public static void print(String msg, Object[] args) {
		if (args != null) {
			int len = args.length;
			for (int i = 0; i < len; i++) {
				print(Logger.LEVEL_DEBUG, msg, "params[" + i + "] : " + args[i]);
			}
		}
	}

	private static void print(int level, String tag, String text) {
		if (isDebug) {
			StringBuffer sb = new StringBuffer();
			// Frame 0 is this method and frame 1 is the public wrapper that called it. Index 2 is
			// therefore the code that called v/d/i/w/e or an array print, and its line number is
			// the one shown.
			StackTraceElement element = new Throwable().getStackTrace()[2];
			sb.append("(").append(tag).append(", ")
					.append(element.getLineNumber()).append(") ").append(text);

			switch (level) {
			case LEVEL_VERVOSE:
				Log.v(Logger.tag, sb.toString());
				break;
			case LEVEL_DEBUG:
				Log.d(Logger.tag, sb.toString());
				break;
			case LEVEL_INFO:
				Log.i(Logger.tag, sb.toString());
				break;
			case LEVEL_WARN:
				Log.w(Logger.tag, sb.toString());
				break;
			case LEVEL_ERROR:
				Log.e(Logger.tag, sb.toString());
				break;
			}
		}
	}

	/**
	 * Renders the whole stack trace, including causes, into a string. If writing it fails, the
	 * failure is logged and null is returned.
	 */
	private static String getExceptionMessage(Exception e) {
		ByteArrayOutputStream baos = null;
		PrintStream ps = null;
		try {
			baos = new ByteArrayOutputStream();
			ps = new PrintStream(baos);
			baos.reset();
			e.printStackTrace(ps);
			ps.flush();
			return baos.toString();
		} catch (Exception ee) {
			Log.e(tag, Log.getStackTraceString(ee));
		} finally {
			try {
				if (baos != null) {
					baos.close();
				}
			} catch (IOException e1) {
				Log.e(tag, Log.getStackTraceString(e1));
			}
			if (ps != null) {
				ps.close();
			}
		}
		return null;
	}
}
