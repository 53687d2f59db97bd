package com.raltetix.rc.updater.lib;

/**
 * Same non-final pattern as the other id classes; the two values are consecutive.
 */
public final class StyleIds {

    /**
     * Constructors should not be used
     */
    private StyleIds() {
    }

    public static int styleLowerA = 0x7f040000;
    public static int styleLowerB = 0x7f040001;
}
