/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.raltetix.rc.media.h264;

class EncoderPlaceholder {
}
