/*
 * Declares a final utility class with no members; its private constructor prevents instances.
 */
package com.raltetix.rc.media.h264;

public final class MediaUtils {
    private MediaUtils() {
    }
}
