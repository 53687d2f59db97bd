package codec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads and writes the little-endian fields of a control-message payload, in order, over a byte
 * array (or a slice of it).
 */
public class PacketBuffer {
    private final ByteBuffer buffer;

    public PacketBuffer(byte[] data) {
        this(data, 0, data.length);
    }

    public PacketBuffer(byte[] data, int offset, int length) {
        buffer = ByteBuffer.wrap(data, offset, length).order(ByteOrder.LITTLE_ENDIAN);
    }

    public void writeByte(byte value) {
        buffer.put(value);
    }

    public void writeShort(short value) {
        buffer.putShort(value);
    }

    public void writeInt(int value) {
        buffer.putInt(value);
    }

    public void writeBytes(byte[] value) {
        buffer.put(value);
    }

    public byte[] readBytes(int length) {
        byte[] value = new byte[length];
        buffer.get(value);
        return value;
    }

    public int readInt() {
        return buffer.getInt();
    }
}
