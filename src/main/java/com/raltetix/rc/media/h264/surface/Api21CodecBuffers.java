/*
 * Fetches MediaCodec buffers on API 21 and later by asking the codec about each index at call
 * time, so there is no stored array to refresh.
 */
package com.raltetix.rc.media.h264.surface;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.os.Build;

import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class Api21CodecBuffers implements CodecBuffers {

    private final MediaCodec codec;

    Api21CodecBuffers(MediaCodec codec) {
        super();
        this.codec = codec;
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return codec.getOutputBuffer(index);
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        return codec.getInputBuffer(index);
    }
}
