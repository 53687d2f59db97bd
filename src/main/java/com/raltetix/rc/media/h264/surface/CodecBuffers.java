/*
 * Lets callers fetch MediaCodec input and output buffers by index on any API level.
 */
package com.raltetix.rc.media.h264.surface;

import java.nio.ByteBuffer;

interface CodecBuffers {

    ByteBuffer getOutputBuffer(int index);

    ByteBuffer getInputBuffer(int index);
}
