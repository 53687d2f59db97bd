/*
 * Holds int ids in two letter families as public static, non-final fields of a class that cannot
 * be instantiated, plus two values copied from R.style.
 */
package com.raltetix.rtc;

public final class ResourceIdsSecondary {
    private ResourceIdsSecondary(){}
    /**
     * The upper values form three runs: A and B at 2131755222 and 2131755223, C to E at 2131755302
     * to 2131755304, and F alone at 2131755390.
     */
    public static int secondaryIdUpperA = 2131755222;
    public static int secondaryIdUpperB = 2131755223;
    public static int secondaryIdUpperC = 2131755302;
    public static int secondaryIdUpperD = 2131755303;
    public static int secondaryIdUpperE = 2131755304;
    public static int secondaryIdUpperF = 2131755390;
    /**
     * Every lower value is below every upper one, with Z at 2131755221 just under UpperA. B and C
     * are swapped against letter order: B is 2131755010 and C is 2131755009.
     */
    public static int secondaryIdLowerA = 2131755008;
    public static int secondaryIdLowerB = 2131755010;
    public static int secondaryIdLowerC = 2131755009;
    public static int secondaryIdLowerD = 2131755011;
    public static int secondaryIdLowerE = 2131755012;
    public static int secondaryIdLowerF = 2131755013;
    public static int secondaryIdLowerG = 2131755014;
    public static int secondaryIdLowerH = 2131755015;
    public static int secondaryIdLowerI = 2131755177;
    public static int secondaryIdLowerJ = 2131755178;
    public static int secondaryIdLowerK = 2131755179;
    public static int secondaryIdLowerL = 2131755180;
    public static int secondaryIdLowerM = 2131755181;
    public static int secondaryIdLowerN = 2131755182;
    public static int secondaryIdLowerO = 2131755183;
    public static int secondaryIdLowerP = 2131755184;
    public static int secondaryIdLowerQ = 2131755185;
    public static int secondaryIdLowerR = 2131755186;
    public static int secondaryIdLowerS = 2131755187;
    public static int secondaryIdLowerT = 2131755198;
    public static int secondaryIdLowerU = 2131755216;
    public static int secondaryIdLowerV = 2131755217;
    public static int secondaryIdLowerW = 2131755218;
    public static int secondaryIdLowerX = 2131755219;
    public static int secondaryIdLowerY = 2131755220;
    public static int secondaryIdLowerZ = 2131755221;

    /**
     * Copied from R.style at class initialisation, unlike the literal ids above.
     */
    public static int fullScreenDialogTheme = R.style.fullScreenDialogTheme;

    public static int option_dialog_theme = R.style.option_dialog_theme;
}
