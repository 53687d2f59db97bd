/*
 * Declares two int fields with no initialiser, which read 0 until something assigns them, and two
 * one-element int arrays.
 */
package com.raltetix.rtc;

public final class StyleableIds {
    private StyleableIds(){}
    public static int reservedIdFirst;
    public static int reservedIdSecond;
    public static int[] styleableIdsFirst = {
            2130903241
    };
    public static int[] styleableIdsSecond = {
            2130903337
    };
}
