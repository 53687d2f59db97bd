package com.raltetix.rc.rcvp.core.net.socket.channel;

import logging.Logger;

/**
 * Sends frames under type 240. Each ChunkIds set holds four ids: a whole frame, a first chunk, a
 * middle chunk and a last chunk.
 */
class FrameSender {
    /**
     * 8 × 1024 = 8192 bytes.
     */
    private static final int CHUNK_SIZE = 8 * 0x400;

    private final QueuedChannelHandler channel;

    private final ChunkIds primaryIds;
    private final ChunkIds secondaryIds;

    FrameSender(QueuedChannelHandler queuedChannelHandler) {
        this.channel = queuedChannelHandler;

        // The primary ids are 103 to 106 and the secondary ids are 107 to 110.
        this.primaryIds = new ChunkIds(103, 0x68, 0x69, 0x6a);
        this.secondaryIds = new ChunkIds(0x6b, 0x6c, 0x6d, 0x6e);
    }

    /**
     * The four message ids of one frame kind: whole frame, first, middle and last chunk.
     */
    static class ChunkIds {
        final int wholeId;
        final int firstId;
        final int middleId;
        final int lastId;

        ChunkIds(int wholeId, int firstId, int middleId, int lastId) {
            this.wholeId = wholeId;
            this.firstId = firstId;
            this.middleId = middleId;
            this.lastId = lastId;
        }
    }

    /**
     * Send a frame with the primary message ids
     * <p/>
     * Frames larger than CHUNK_SIZE are split into several messages
     *
     * @param buffer a buffer of frame data
     */
    void sendPrimaryFrame(byte[] buffer) {
        sendFrame(buffer, primaryIds);
    }

    /**
     * Send a frame with the secondary message ids
     * <p/>
     * Frames larger than CHUNK_SIZE are split into several messages
     *
     * @param buffer a buffer of frame data
     */
    void sendSecondaryFrame(byte[] buffer) {
        sendFrame(buffer, secondaryIds);
    }

    private void sendFrame(byte[] buffer, ChunkIds ids) {
        // Null or empty frames are logged and dropped, and nothing is sent.
        if (buffer == null || buffer.length <= 0) {
            String bufferLength = buffer == null ? "null" : "length = " + buffer.length;
            Logger.warn("Frame data is null or empty :: " + bufferLength);

            return;
        }

        int frame = buffer.length;
        // A frame of 20000 bytes is sent as a first chunk of 8192, a middle chunk of 8192 at
        // offset 8192, and a last chunk of 3616 at offset 16384. A frame of exactly 16384 has no
        // middle chunk. The last chunk always holds 1 to 8192 bytes.
        if (frame <= CHUNK_SIZE) {
            channel.sendBuffer(240, ids.wholeId, buffer);
        } else {
            channel.sendPayloadPart(240, ids.firstId, buffer, CHUNK_SIZE, 0);

            int offset = CHUNK_SIZE;
            while ((offset + CHUNK_SIZE) < frame) {
                channel.sendPayloadPart(240, ids.middleId, buffer, CHUNK_SIZE,
                        offset);
                offset += CHUNK_SIZE;
            }

            int partialSize = frame - offset;
            channel.sendPayloadPart(240, ids.lastId, buffer, partialSize,
                    offset);
        }

    }
}
