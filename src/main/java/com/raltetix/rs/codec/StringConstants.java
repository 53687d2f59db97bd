/*
 * Holds four public static string fields that are not final, so any code can reassign them at run
 * time.
 */
package com.raltetix.rs.codec;

public final class StringConstants {
    public static String placeholderA = "";
    public static String placeholderB = "";
    public static String placeholderC = "";
    public static String placeholderD = "";
}
