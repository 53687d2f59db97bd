/*
 * Serves MediaCodec buffers on API 16 and later from arrays that are fetched once, in the
 * constructor.
 */
package com.raltetix.rc.media.h264.surface;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.os.Build;

import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
class LegacyCodecBuffers implements CodecBuffers {

    private final ByteBuffer[] inputBuffers;
    private final ByteBuffer[] outputBuffers;

    LegacyCodecBuffers(MediaCodec codec) {
        super();
        // The arrays are snapshots taken from a started codec. After the codec reports that its
        // output buffers changed, a new instance is needed to see the new buffers.
        this.inputBuffers = codec.getInputBuffers();
        this.outputBuffers = codec.getOutputBuffers();
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return outputBuffers[index];
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        return inputBuffers[index];
    }

}
