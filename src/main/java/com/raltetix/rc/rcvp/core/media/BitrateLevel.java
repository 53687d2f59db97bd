/*
 * Maps three fixed bitrate tiers to an ordinal level and a bitrate value, with lookups by either
 * number that log a warning and return null when nothing matches.
 */
package com.raltetix.rc.rcvp.core.media;

import logging.Logger;

public enum BitrateLevel {
    LOW(0, 150), MIDDLE(1, 400), HIGH(2, 600);

    public final int level;
    public final int bitrate;

    BitrateLevel(int level, int bitrate) {
        this.bitrate = bitrate;
        this.level = level;
    }

    /**
     * Scans values() in declaration order; for example 1 returns MIDDLE, while 3 logs and returns
     * null, so callers must check.
     */
    public static BitrateLevel fromLevel(int level) {
        for (BitrateLevel item : BitrateLevel.values()) {
            if (item.level == level) {
                return item;
            }
        }

        Logger.warn("Unknown Bitrate level = " + level);
        return null;
    }

    public static BitrateLevel fromBitrate(int bitrate) {
        for (BitrateLevel item : BitrateLevel.values()) {
            if (item.bitrate == bitrate) {
                return item;
            }
        }

        Logger.warn("Unknown Bitrate value = " + bitrate);
        return null;
    }

}
