package com.raltetix.rtc;

/**
 * View ids (type 0x08) of the older title bar and menu that RCAbstractActivity screens look up.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static int titleText = R.id.titleText;

    public static int leftImage = R.id.leftImage;

    public static int titleButton = R.id.titleButton;

    public static int rightImage = R.id.rightImage;

    public static int menuLayout = R.id.menuLayout;

    public static int menuBackdrop = R.id.menuBackdrop;

    public static int aboutButton = R.id.aboutButton;

    public static int autoConnButton = R.id.autoConnButton;

    public static int windowIntroButton = R.id.windowIntroButton;

    public static int settingButton = R.id.settingButton;
}
