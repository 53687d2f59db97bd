/*
 * Names two pixel channel orders as enum constants: ARGB and ABGR.
 */
package com.raltetix.rc.media.h264;

public enum PixelFormat {
    ARGB,
    ABGR,
}
