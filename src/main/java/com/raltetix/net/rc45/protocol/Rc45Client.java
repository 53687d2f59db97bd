package com.raltetix.net.rc45.protocol;

import com.raltetix.jni.RC45;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

import logging.Logger;

public class Rc45Client {

    private final RC45 rc45 = new RC45();

    private static final int TYPE_SIZE = 1;
    private static final int INT_SIZE = 4;
    public static final int HEADER_SIZE = TYPE_SIZE + INT_SIZE;
    /**
     * 17 bytes: type byte plus four ints, the layout sendCommand14 writes.
     */
    public static final int EXTENDED_HEADER_SIZE = HEADER_SIZE + 12;
    public static final int SHORT_HEADER_SIZE = TYPE_SIZE + 8;
    /**
     * Only buffers made by allocateBuffer get this order. Buffers passed in by callers keep their
     * own.
     */
    public static final ByteOrder BYTE_ORDER = ByteOrder.LITTLE_ENDIAN;
    public static final Charset CHARSET = Charset.forName("UTF-8");

    Rc45Client() {
    }

    public static Rc45Client getInstance(){
        return Rc45ClientHolder.INSTANCE;
    }

    public ByteBuffer allocateBuffer(int size){
        return ByteBuffer.allocate(size).order(BYTE_ORDER);
    }

    /**
     * 0x19 is 25. The result is 5 bytes: the type, then the count in little-endian order.
     */
    public byte[] encodeCommand25(int count){
        ByteBuffer buffer = allocateBuffer(1 + INT_SIZE);
        buffer.put((byte) 0x19);
        buffer.putInt(count);
        return buffer.array();
    }

    public int sendCommand2(int sequence){
        ByteBuffer buffer = allocateBuffer(HEADER_SIZE);
        buffer.put((byte) 2);
        buffer.putInt(sequence);
        return transmitBuffer(buffer);
    }

    public int sendCommand31(int sequence){
        ByteBuffer buffer = allocateBuffer(HEADER_SIZE);
        buffer.put((byte) 31);
        buffer.putInt(sequence);
        return transmitBuffer(buffer);
    }

    public int sendCommand20(int value){
        ByteBuffer buffer = allocateBuffer(HEADER_SIZE);
        buffer.put((byte)20);
        buffer.putInt(value);
        return transmitBuffer(buffer);
    }

    public int sendCommand16(int value){
        ByteBuffer buffer = allocateBuffer(HEADER_SIZE);
        buffer.put((byte) 16);
        buffer.putInt(value);
        return transmitBuffer(buffer);
    }

    public int sendCommand28(int sequence){
        ByteBuffer buffer = allocateBuffer(HEADER_SIZE);
        buffer.put((byte)28);
        buffer.putInt(sequence);
        return transmitBuffer(buffer);
    }

    /**
     * Writes into the caller's buffer from its current position, so the caller must reserve at
     * least 5 free bytes.
     */
    public int sendCommand30(ByteBuffer buffer, int length){
        buffer.put((byte) 30);
        buffer.putInt(length);
        return transmitBuffer(buffer);
    }

    /**
     * The whole 5-byte array is sent: the type byte and four zero bytes.
     */
    public int sendCommand29(){
        return transmitBuffer(allocateBuffer(HEADER_SIZE).put((byte) 29));
    }

    public int sendCommand26(int sequence){
        return transmitBuffer(allocateBuffer(HEADER_SIZE).put((byte) 26));
    }

    public int sendCommand18(int sequence){
        return transmitBuffer(allocateBuffer(HEADER_SIZE).put((byte) 18));
    }

    public int sendCommand25(int count){
        return transmit(encodeCommand25(count));
    }

    public int sendCommand18WithValue(int value){
        ByteBuffer buffer = allocateBuffer(HEADER_SIZE);
        buffer.put((byte)18);
        buffer.putInt(value);
        return transmitBuffer(buffer);
    }

    public int sendConnectRequest(int requestId, String userName, com.raltetix.net.rc45.model.Request request){
        ConnectRequest msg = new ConnectRequest(requestId, userName, request);
        // One extra byte for the leading 0x0a type ahead of the connect and proxy packets.
        ByteBuffer buffer = allocateBuffer(msg.getSize() + 1);
        buffer.put((byte)0xa);
        msg.write(buffer);
        return transmitBuffer(buffer);
    }

    /**
     * Writes 17 bytes at the buffer's current position.
     */
    public int sendCommand14(int length, ByteBuffer buffer, int value){
        buffer.put((byte) 14);
        buffer.putInt(length);
        buffer.putInt(value);
        buffer.putInt(10);
        buffer.putInt(0);
        return transmitBuffer(buffer);
    }

    public int sendCommand21(int value){
        ByteBuffer buffer = allocateBuffer(HEADER_SIZE);
        buffer.put((byte) 21);
        buffer.putInt(value);
        return transmitBuffer(buffer);
    }

    public int sendCommand11(int value){
        ByteBuffer buffer = allocateBuffer(HEADER_SIZE);
        buffer.put((byte) 11);
        buffer.putInt(value);
        return transmitBuffer(buffer);
    }

    public int sendCommand1(int value){
        ByteBuffer buffer = allocateBuffer(HEADER_SIZE);
        buffer.put((byte) 1);
        buffer.putInt(value);
        return transmitBuffer(buffer);
    }

    /**
     * Writes 9 bytes of prefix and then the message. The message data does not advance the
     * position, but it still goes out because the entire array is sent.
     */
    public int sendCommand12WithMessage(int value, ByteBuffer buffer, com.raltetix.net.rc45.model.Message message){
        buffer.put((byte) 12);
        buffer.putInt(value);
        buffer.putInt(message.getTotalSize());
        message.writeTo(buffer);
        return transmitBuffer(buffer);
    }

    public int sendBytes(byte[] bytes){
        return transmit(bytes);
    }

    /**
     * Sends the full backing array regardless of position or limit, so the allocated size fixes
     * how many bytes go out.
     */
    public int transmitBuffer(ByteBuffer buffer){
        return transmit(buffer.array());
    }

    /**
     * A thrown exception is logged and reported as -1 instead of propagating.
     */
    public int transmit(byte[] bytes){
        try {
            return rc45.rc45_d2n(bytes, bytes.length);
        }catch (Exception ex){
            Logger.error(ex);
            return -1;
        }
    }
}
