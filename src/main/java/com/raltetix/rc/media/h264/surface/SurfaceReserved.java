/*
 * Declares an empty public final class that has no fields or methods.
 */
package com.raltetix.rc.media.h264.surface;

public final class SurfaceReserved {
}
