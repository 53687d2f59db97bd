package com.raltetix.rtc;

/**
 * Colour resource ids (type byte 0x05) read by the window intro screen. Like the other holders,
 * the fields are not final and are read at run time.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static int hint_text = R.color.hint_text;
    public static int selected_text = R.color.selected_text;
}
