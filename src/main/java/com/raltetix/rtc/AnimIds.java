/*
 * Holds animation identifiers in public static int fields that are not final, so any code can
 * reassign them at run time.
 */
package com.raltetix.rtc;

public final class AnimIds {
    public static int ANIM_ID_A = 0x7F010019;

    public static int ANIM_ID_B = 0x7F01001A;

    public static int ANIM_ID_C = 0x7F01001B;

    public static int ANIM_ID_D = 0x7F01001C;

    private AnimIds() {
    }

    public static int menu_show = R.anim.menu_show;

    public static int menu_hide = R.anim.menu_hide;

    /**
     * Starts equal to menu_show, since both copy R.anim.menu_show when the class initializes, but
     * the two fields change independently after that.
     */
    public static int menuShow = R.anim.menu_show;

    public static int menuHide = R.anim.menu_hide;
}
