/*
 * Builds one outgoing frame in a protocol-allocated buffer laid out as in the table below, which
 * Channel.writeBuffer sends as raw bytes. Flag and channel id are written on allocation; setters
 * patch the type and id bytes and the three size fields in place by absolute index, and payload
 * setters copy data to offset 19, growing the buffer in 1024-byte steps when needed. Type and id
 * are also kept in fields so a regrowth can rewrite them.
 */
package com.raltetix.net.rc45.channel;

import com.raltetix.net.rc45.protocol.Rc45Client;

import java.nio.ByteBuffer;

/**
 * | Name | Offset | Type | Note |
 *
 * FLAG | 0 | 1 byte | always 12
 *
 * CHANNEL ID | 1 | 4 byte |
 *
 * SIZE A | 5 | 4 byte | bytes following offset 9
 *
 * PAYLOAD TYPE | 9 | 1 byte |
 *
 * SIZE B | 10 | 4 byte | bytes following offset 14
 *
 * ID | 14 | 1 byte |
 *
 * DATA SIZE + 4 | 15 | 4 byte | only with payload
 *
 * PAYLOAD START | 19 | payload |
 */
public class MessageBuffer {
	private static final int BUFFER_BLOCK_SIZE = 1024;
	private static final int OFFSET_FLAG                 = 0;
	private static final int OFFSET_CHANNEL_ID           = 1;
	private static final int OFFSET_SIZE_A               = 5;
	private static final int OFFSET_PAYLOAD_TYPE         = 9;
	private static final int OFFSET_SIZE_B               = 10;
	private static final int OFFSET_ID                   = 14;
	private static final int OFFSET_SIZE_C               = 15;
	private static final int HEADER_SIZE                 = 19;
	private static final int SIZE_BYTE_FIELD = 1;
	private static final int SIZE_INT_FIELD = 4;
	private static final int SIZE_INT_FIELD_B = 4;
	private static final int SIZE_BYTE_FIELD_B = 1;
	private static final int SIZE_INT_FIELD_C = 4;
	private static final int SIZE_BYTE_FIELD_C = 1;
	private static final int SIZE_INT_FIELD_D = 4;
	private static final int SIZE_A_BASE = 9;
	private static final int EMPTY_SIZE_A = 6;
	private static final int SIZE_A_EXTRA = 10;
	private static final int EMPTY_BUFFER_SIZE = 15;
	private static final int OFFSET_PAYLOAD = 19;

	private ByteBuffer buffer;
	private byte[] array;
	private int payloadType;
	private int messageId;
	private int dataSize;
	private final int channelId;

	MessageBuffer(int channelId) {
		this.channelId = channelId;
		allocate(EMPTY_BUFFER_SIZE, false);
	}

	MessageBuffer(int channelId, int payloadSize) {
		this.channelId = channelId;
		// A payloadSize of 0 or less gives the 15-byte empty buffer; 100 gives 119.
		allocate(payloadSize > 0 ? payloadSize + OFFSET_PAYLOAD : EMPTY_BUFFER_SIZE, false);
	}

	/**
	 * Rounds up to the next multiple of 1024 strictly above the need: 2000 data bytes need 2019
	 * and get 2048, while a need of exactly 2048 gets 3072. The old payload is not copied, so the
	 * payload is written after this call.
	 */
	private void ensureCapacity(int dataSize) {
		int expectedSize = dataSize + OFFSET_PAYLOAD;
		if (buffer.capacity() < expectedSize) {
			int allocSize = ((expectedSize / BUFFER_BLOCK_SIZE) + 1) * BUFFER_BLOCK_SIZE;
			allocate(allocSize, true);
		}
	}

	private void allocate(int size, boolean isKeepType) {
		// A regrowth rewrites type and id here but not the size fields, which setDataSize sets
		// right after.
		this.buffer = Rc45Client.getInstance().allocateBuffer(size).put((byte) 12).putInt(channelId);
		this.array = buffer.array();

		if (isKeepType) {
			setPayloadType(payloadType);
			setId(messageId);
		}
	}

	byte[] getArray() {
		return array;
	}

	/**
	 * Marks the frame as payload-free: SIZE A becomes 6 (type, SIZE B, id) and SIZE B becomes 1
	 * (id); payload bytes already in the array stay in place.
	 */
	public void reset() {
		dataSize = 0;
		buffer.putInt(OFFSET_SIZE_A, dataSize + EMPTY_SIZE_A);
		buffer.putInt(OFFSET_SIZE_B, dataSize + SIZE_BYTE_FIELD_B);
	}

	public void setPayload(ByteBuffer data) {
		if (data == null || !data.hasRemaining()) {
			reset();
			return;
		} else {
			int size = data.remaining();
			ensureCapacity(size);
			setDataSize(size);
			data.get(array, OFFSET_PAYLOAD, size);
		}
	}

	/**
	 * Moves data's position and limit to offset plus length as a side effect; a range past the
	 * limit resets to an empty frame instead.
	 */
	public void setPayloadSlice(ByteBuffer data, int offset, int length) {
		if (data == null || data.limit() < offset + length) {
			reset();
			return;
		} else {
			ensureCapacity(length);
			setDataSize(length);
			data.position(offset).limit(offset + length);
			data.get(array, OFFSET_PAYLOAD, length);
		}
	}

	public void setPayloadBytes(byte[] data) {
		setPayloadBytesRange(data, 0, data.length);
	}

	public void setPayloadBytesRange(byte[] data, int offset, int size) {
		if (data == null || data.length < offset + size) {
			reset();
			return;
		} else {
			ensureCapacity(size);
			setDataSize(size);
			System.arraycopy(data, offset, array, OFFSET_PAYLOAD, size);
		}
	}

	/**
	 * For n payload bytes SIZE A is n+10 (type 1, SIZE B 4, id 1, SIZE C 4, payload), SIZE B is
	 * n+5 and SIZE C is n+4; n = 3 gives 13, 8 and 7.
	 */
	public void setDataSize(int size) {
		this.dataSize = size;
		buffer.putInt(OFFSET_SIZE_A, size + SIZE_A_EXTRA);
		buffer.putInt(OFFSET_SIZE_B, size + SIZE_BYTE_FIELD_C + SIZE_INT_FIELD_D);
		buffer.putInt(OFFSET_SIZE_C, size + SIZE_INT_FIELD_C);

	}

	public void initialize(int payloadType, int id) {
		setPayloadType(payloadType);
		setId(id);
		reset();
	}

	public void setMessage(int payloadType, int id, ByteBuffer data) {
		setPayloadType(payloadType);
		setId(id);
		setPayload(data);
	}

	public void setMessageSlice(int payloadType, int id, ByteBuffer data, int offset, int length) {
		setPayloadType(payloadType);
		setId(id);
		setPayloadSlice(data, offset, length);
	}

	public void setMessageBytes(int payloadType, int id, byte[]data) {
		setPayloadType(payloadType);
		setId(id);
		setPayloadBytes(data);
	}

	public void setMessageBytesRange(int payloadType, int id, byte[] data, int offset, int size) {
		setPayloadType(payloadType);
		setId(id);
		setPayloadBytesRange(data, offset, size);
	}

	public void setId(int id) {
		this.messageId = id;
		 // Only the low 8 bits reach the frame, so 300 is written as 44, while the field keeps 300
		 // for toString and regrowth.
		 buffer.put(OFFSET_ID, (byte) id);
	}

	public void setPayloadType(int type) {
		this.payloadType = type;
		buffer.put(OFFSET_PAYLOAD_TYPE, (byte) type);
	}

	@Override
	public String toString() {
		return "MassageBuffer[PayloadType = "+payloadType+", ID = "+messageId+", DataSize = "+dataSize+"]";
	}
}
