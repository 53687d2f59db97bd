/*
 * Declares an empty final class in the drawing package; it has no members.
 */
package com.raltetix.rc.rcvp.core.drawing;

public final class DrawingConstants {}
