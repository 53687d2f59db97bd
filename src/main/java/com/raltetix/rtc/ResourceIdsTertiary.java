/*
 * Holds two literal ids one apart and one id copied from R.xml, in a class that cannot be
 * instantiated.
 */
package com.raltetix.rtc;

public final class ResourceIdsTertiary {
    private ResourceIdsTertiary(){}
    public static int resourceIdTertiaryFirst = 2131886080; // 0x7f120000
    public static int resourceIdTertiarySecond = 2131886081; // 0x7f120001
    public static int deviceFilter = R.xml.device_filter;
}
