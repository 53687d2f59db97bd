package com.raltetix.rc.rcvp.core.net.socket.channel;

import codec.PacketBuffer;
import com.raltetix.net.rc45.channel.Channel;
import com.raltetix.net.rc45.model.Message;

public class DataChannel extends QueuedChannelHandler {
    private final FrameSender frameSender;

    public DataChannel(Channel channel) {
        super(channel);
        frameSender = new FrameSender(this);
    }

    @Override
    public void handleMessage(Message msg) {
        // Only type 201 is accepted, and it is ignored. Everything else is unhandled.
        switch (msg.getPayloadType()) {
            case 201:
                break;
            default:
                handleUnhandled(msg);
        }

    }

    public void sendPacket(int sessionId, int key, byte[] contents, byte[] classCode) {
        // 10, 2byte - sessionId, 2byte - key, 1byte - contentSize, 1byte - classSize
        int headerSize = 7;
        // For example, 3 content bytes and 4 class bytes give a 14-byte packet.
        int length = headerSize + (contents.length + classCode.length);

        byte[] packet = new byte[length];
        PacketBuffer buffer = new PacketBuffer(packet, 0, packet.length);
        buffer.writeByte((byte) 10);
        buffer.writeShort((short) sessionId);
        buffer.writeShort((short) key);
        buffer.writeByte((byte) contents.length);
        buffer.writeByte((byte) classCode.length);
        buffer.writeBytes(contents);
        buffer.writeBytes(classCode);

        sendBuffer(240, 100, packet);
    }

    public void sendPrimaryFrame(byte[] buffer) {
        frameSender.sendPrimaryFrame(buffer);
    }

    public void sendSecondaryFrame(byte[] buffer) {
        frameSender.sendSecondaryFrame(buffer);
    }

    /**
     * Layout: a 2-byte length, the data, then 2 zero bytes. For example, 10 data bytes give 14.
     * The length must fit in a short.
     */
    public void sendStsd(byte[] buffer) {
        int blockHeader = 2;
        int blockFooter = 2;
        byte[] data = new byte[blockHeader + buffer.length + blockFooter];

        PacketBuffer reader = new PacketBuffer(data, 0, data.length);
        reader.writeShort((short) buffer.length);
        reader.writeBytes(buffer);
        reader.writeShort((short) 0);

        sendBuffer(240, 102, data);
    }
}
