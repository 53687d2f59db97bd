/*
 * Holds two raw int ids in public, non-final static fields.
 */
package com.raltetix.rtc;

public final class LayoutIds {
    public static int LAYOUT_ID_A = 0x7F0300C9;

    public static int LAYOUT_ID_B = 0x7F030129;

    private LayoutIds() {
    }
}
