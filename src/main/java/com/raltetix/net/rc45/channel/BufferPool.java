package com.raltetix.net.rc45.channel;

import com.raltetix.net.rc45.protocol.Rc45Client;

import java.nio.ByteBuffer;

/**
 * Hands out the little-endian command buffer of one direction of a channel. The whole array of a
 * buffer is sent, so a buffer of another size is allocated whenever the size changes.
 */
class BufferPool {
    private ByteBuffer buffer;

    void start() {
        buffer = null;
    }

    ByteBuffer obtain(int size) {
        if (buffer == null || buffer.capacity() != size) {
            buffer = Rc45Client.getInstance().allocateBuffer(size);
        }
        buffer.clear();
        return buffer;
    }

    void stop() {
        buffer = null;
    }
}
