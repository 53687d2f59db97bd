package com.raltetix.net.rc45.model;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

/**
 * Wire layout: 1-byte type, 4-byte length, 1-byte id, then an optional 4-byte data size and the
 * data.
 */
public class Message {
	private static final int TYPE_SIZE = 1;
	private static final int LENGTH_SIZE = 4;
	private static final int ID_SIZE = 1;
	private static final int DATA_SIZE_LENGTH = 4;

	/**
	 * Length counts everything after these 5 bytes. Example: 10 data bytes give length 1 + 4 + 10
	 * = 15 and a total size of 20.
	 */
	public static final int HEADER_SIZE = TYPE_SIZE + LENGTH_SIZE;

	private int payloadType;
	private int length;
	private int id;
	private int dataSize;
	private byte[] payload;
	private int payloadOffset;

	public Message(int payloadType, int id) {
		this.payloadType = payloadType;
		this.length = ID_SIZE;
		this.id = id;
	}

	public Message(int payloadType, int id, byte[] data) {
		this(payloadType, id, data, data.length, 0);
	}

	public Message(int payloadType, int id, byte[] data,int dataSize) {
		this(payloadType, id, data, dataSize, 0);
	}

	public Message(int payloadType, int id, byte[] data, int dataSize, int payloadOffset) {
		this(payloadType, id);
		// Bad input is not rejected. A null array, a size of zero or less, or an out-of-range
		// slice leaves an id-only message with length 1.
		if (data != null && dataSize > 0 && payloadOffset >= 0 && data.length >= payloadOffset+dataSize) {
			this.length= dataSize + ID_SIZE + DATA_SIZE_LENGTH;
			this.dataSize = dataSize;
			// The caller's array is kept by reference, so changing it before writeTo changes what
			// is sent.
			this.payload = data;
			this.payloadOffset = payloadOffset;
		}

	}

	public Message(ByteBuffer buffer) {
		readHeader(buffer);
	}

	private void readHeader(ByteBuffer buffer) {
		// Masking reads the type byte as 0–255 instead of a negative int.
		payloadType = ((int) buffer.get()) & 0xFF;
		length = buffer.getInt();
	}

	/**
	 * Must follow the header read, since it relies on length.
	 */
	public void readPayload(ByteBuffer buffer) throws Exception {
		id = ((int) buffer.get()) & 0xFF;
		if (length > ID_SIZE) {
			dataSize = buffer.getInt();
			// Rejects a size that disagrees with the header length or runs past the buffer.
			if(dataSize < 0 || dataSize != length - ID_SIZE - DATA_SIZE_LENGTH || dataSize > buffer.remaining()){
				throw new Exception("Invalid message data size :: " + toString());
			}
			payload = new byte[dataSize];
			// Reads the backing array directly, so the buffer must be array-backed. The buffer's
			// position is not moved past the data.
			System.arraycopy(buffer.array(), buffer.position(), payload, 0, dataSize);
		}
	}

	public byte[] getPayload() {
		return payload;
	}

	public int getDataSize() {
		return dataSize;
	}

	public int getLength() {
		return length;
	}

	public int getId() {
		return id;
	}

	public int getPayloadType() {
		return payloadType;
	}

	public int getTotalSize() {
		return length + HEADER_SIZE;
	}

	public boolean hasPayload() {
		return (length > 0);
	}

	public ByteBuffer writeTo(ByteBuffer buffer) throws BufferOverflowException {
		buffer.put((byte) payloadType);
		buffer.putInt(length);
		buffer.put((byte) id);
		if(getDataSize() > 0){
			buffer.putInt(dataSize);
			// The data goes straight into the backing array without moving the buffer's position.
			System.arraycopy(payload, payloadOffset, buffer.array(), buffer.position(), dataSize);
		}
		return buffer;
	}

	@Override
	public String toString() {
		return "Massage[PayloadType = " + payloadType + ", ID = " + id + ", DataSize = " + getDataSize() + "]";
	}
}
