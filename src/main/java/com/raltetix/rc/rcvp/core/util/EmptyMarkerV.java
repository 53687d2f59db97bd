/*
 * Declares an empty final class with no fields or methods.
 */
package com.raltetix.rc.rcvp.core.util;

public final class EmptyMarkerV {}
