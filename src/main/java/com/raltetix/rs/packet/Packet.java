/*
 * Fixed-order binary record: writeTo lays 18 little-endian ints and seven length-prefixed strings
 * into a caller's array, readFrom parses the same order back, and len gives the byte count writeTo
 * needs. Each string field has a length int, a String and a 128-byte buffer; readFrom copies the
 * bytes into the buffer and builds the String from it, so a length above 128 fails the read.
 * Callers must set each length to the encoded byte count of its string before writing. decodeText
 * is a standalone static helper that works character by character.
 */
package com.raltetix.rs.packet;

public final class Packet {
	/**
	 * Result and type codes are plain ints that nothing in this class reads; type is written as
	 * whatever value is set.
	 */
	public static final int CODE_ERROR = 1002;
	public static final int CODE_SUCCESS = 1001;
	public static final int TYPE_FILE = 4;
	public static final int TYPE_IMAGE = 2;
	public static final int TYPE_NONE = 0;
	public static final int TYPE_TEXT = 1;

	/**
	 * Each length field is the byte count of its string on the wire, and writeTo trusts it rather
	 * than measuring the string.
	 */
	public int bodyLength;
	public byte[] bodyBuffer;
	public String body;

	public int tagLength;
	public byte[] tagBuffer;
	public String tag;

	public int checksum;
	public int createdAt;
	public int updatedAt;
	public int expireTime;

	public int extraLength;
	public byte[] extraBuffer;
	public String extra;

	public int flags;
	public int footerLength;
	public byte[] footerBuffer;
	public String footer;

	public int ownerId;
	public int sourceId;
	public int payloadLength;

	public byte[] payloadBuffer;
	public String payload;

	public int priority;
	public int retryCount;
	public int status;

	public int type;
	public int subtitleLength;
	public byte[] subtitleBuffer;
	public String subtitle;

	public int titleLength;
	public byte[] titleBuffer;
	public String title;

	/**
	 * Lengths start at zero, so a fresh packet writes every string as an empty length-prefixed
	 * field and never touches the null String fields.
	 */
	public Packet() {
		note();
		// Buffers are filled only by readFrom and reused across reads; 128 bytes is the largest
		// string length it accepts per field.
		this.titleBuffer = new byte[128];
		this.subtitleBuffer = new byte[128];
		this.bodyBuffer = new byte[128];
		this.tagBuffer = new byte[128];
		this.extraBuffer = new byte[128];
		this.payloadBuffer = new byte[128];
		this.footerBuffer = new byte[128];
	}

	private void note() {
		this.titleLength = 0;
		this.subtitleLength = 0;
		this.bodyLength = 0;
		this.tagLength = 0;
		this.extraLength = 0;
		this.payloadLength = 0;
		this.footerLength = 0;
	}

	/**
	 * Writes len() bytes from offset, so data needs that much room past offset. Any exception,
	 * such as a short array, a null string with a nonzero length or an encoding shorter than its
	 * length, is printed and writing stops part way with earlier bytes left in place.
	 */
	public void writeTo(byte[] data, int offset) {
		try {
			// Each int goes through a four-byte array that is copied whole, so every int field
			// takes exactly four bytes.
			System.arraycopy(com.raltetix.rs.codec.ByteUtils.intToBytesLittleEndian(this.type), 0, data, offset, 4);
			offset += 4;
			System.arraycopy(com.raltetix.rs.codec.ByteUtils.intToBytesLittleEndian(this.titleLength), 0, data, offset, 4);
			offset += 4;
			// A zero or negative length skips the string bytes, while the length int itself is
			// still written.
			if (this.titleLength > 0) {
				// Only titleLength bytes of the encoded result are copied, so a longer encoding is
				// cut short and a shorter one throws.
				System.arraycopy(this.title.getBytes(com.raltetix.rs.runtime.AppRuntime.decode("")), 0, data, offset,
						this.titleLength);
				offset += this.titleLength;
			}
			// Example: title of 2 bytes and everything else zero puts type at offset+0,
			// titleLength at +4, title bytes at +8 and +9, subtitleLength at +10, bodyLength at
			// +14 and createdAt at +18.
			System.arraycopy(com.raltetix.rs.codec.ByteUtils.intToBytesLittleEndian(this.subtitleLength), 0, data, offset, 4);
			offset += 4;
			if (this.subtitleLength > 0) {
				System.arraycopy(this.subtitle.getBytes(com.raltetix.rtc.archive.ArchiveIndex.xorDecode("")), 0, data, offset,
						this.subtitleLength);
				offset += this.subtitleLength;
			}
			System.arraycopy(com.raltetix.rs.codec.ByteUtils.intToBytesLittleEndian(this.bodyLength), 0, data, offset, 4);
			offset += 4;
			if (this.bodyLength > 0) {
				System.arraycopy(this.body.getBytes(com.raltetix.rs.runtime.AppRuntime.decode("")), 0, data, offset,
						this.bodyLength);
				offset += this.bodyLength;
			}
			System.arraycopy(com.raltetix.rs.codec.ByteUtils.intToBytesLittleEndian(this.createdAt), 0, data, offset, 4);
			offset += 4;
			System.arraycopy(com.raltetix.rs.codec.ByteUtils.intToBytesLittleEndian(this.updatedAt), 0, data, offset, 4);
			offset += 4;
			System.arraycopy(com.raltetix.rs.codec.ByteUtils.intToBytesLittleEndian(this.tagLength), 0, data, offset, 4);
			offset += 4;
			if (this.tagLength > 0) {
				System.arraycopy(this.tag.getBytes(com.raltetix.rtc.archive.ArchiveIndex.xorDecode("")), 0, data, offset,
						this.tagLength);
				offset += this.tagLength;
			}
			// Field order here must match readFrom exactly, since no names or tags are written;
			// reordering one side misreads every later field.
			System.arraycopy(com.raltetix.rs.codec.ByteUtils.intToBytesLittleEndian(this.priority), 0, data, offset, 4);
			offset += 4;
			System.arraycopy(com.raltetix.rs.codec.ByteUtils.intToBytesLittleEndian(this.flags), 0, data, offset, 4);
			offset += 4;
			System.arraycopy(com.raltetix.rs.codec.ByteUtils.intToBytesLittleEndian(this.extraLength), 0, data, offset, 4);
			offset += 4;
			if (this.extraLength > 0) {
				System.arraycopy(this.extra.getBytes(com.raltetix.rs.runtime.AppRuntime.decode("")), 0, data, offset,
						this.extraLength);
				offset += this.extraLength;
			}
			System.arraycopy(com.raltetix.rs.codec.ByteUtils.intToBytesLittleEndian(this.payloadLength), 0, data, offset, 4);
			offset += 4;
			if (this.payloadLength > 0) {
				System.arraycopy(this.payload.getBytes(com.raltetix.rtc.archive.ArchiveIndex.xorDecode("")), 0, data, offset,
						this.payloadLength);
				offset += this.payloadLength;
			}
			System.arraycopy(com.raltetix.rs.codec.ByteUtils.intToBytesLittleEndian(this.retryCount), 0, data, offset, 4);
			offset += 4;
			System.arraycopy(com.raltetix.rs.codec.ByteUtils.intToBytesLittleEndian(this.footerLength), 0, data, offset, 4);
			offset += 4;
			if (this.footerLength > 0) {
				System.arraycopy(this.footer.getBytes(com.raltetix.rs.runtime.AppRuntime.decode("")), 0, data, offset,
						this.footerLength);
				offset += this.footerLength;
			}
			System.arraycopy(com.raltetix.rs.codec.ByteUtils.intToBytesLittleEndian(this.ownerId), 0, data, offset, 4);
			offset += 4;
			System.arraycopy(com.raltetix.rs.codec.ByteUtils.intToBytesLittleEndian(this.status), 0, data, offset, 4);
			offset += 4;
			System.arraycopy(com.raltetix.rs.codec.ByteUtils.intToBytesLittleEndian(this.checksum), 0, data, offset, 4);
			offset += 4;
			System.arraycopy(com.raltetix.rs.codec.ByteUtils.intToBytesLittleEndian(this.expireTime), 0, data, offset, 4);
			offset += 4;
			System.arraycopy(com.raltetix.rs.codec.ByteUtils.intToBytesLittleEndian(this.sourceId), 0, data, offset, 4);
			offset += 4;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads fields in writeTo's order, advancing offset by four per int and by each length per
	 * string. Fields are assigned as they are read, so values read before a failing field stay
	 * set.
	 */
	public void readFrom(byte[] data, int offset) {
		try {
			// Each int read is followed by a four-byte advance, matching the four bytes writeTo
			// emits per int.
			this.type = com.raltetix.rs.codec.ByteUtils.readIntLittleEndianLoop(data, offset);
			offset += 4;
			this.titleLength = com.raltetix.rs.codec.ByteUtils.readIntLittleEndianLoop(data, offset);
			offset += 4;
			// A length above 128, a negative length or one running past the end of data makes
			// arraycopy throw, which the catch turns into IllegalArgumentException.
			System.arraycopy(data, offset, this.titleBuffer, 0, this.titleLength);
			offset += this.titleLength;
			// The String uses only the first titleLength bytes, so leftover bytes from an earlier,
			// longer read in the reused buffer are ignored.
			this.title = new String(this.titleBuffer, 0, this.titleLength, com.raltetix.rtc.archive.ArchiveIndex.xorDecode(""));
			this.subtitleLength = com.raltetix.rs.codec.ByteUtils.readIntLittleEndianLoop(data, offset);
			offset += 4;
			System.arraycopy(data, offset, this.subtitleBuffer, 0, this.subtitleLength);
			offset += this.subtitleLength;
			this.subtitle = new String(this.subtitleBuffer, 0, this.subtitleLength, com.raltetix.rs.runtime.AppRuntime.decode(""));
			this.bodyLength = com.raltetix.rs.codec.ByteUtils.readIntLittleEndianLoop(data, offset);
			offset += 4;
			// Same copy-then-decode step as title, bounded by the same 128-byte buffer size.
			System.arraycopy(data, offset, this.bodyBuffer, 0, this.bodyLength);
			offset += this.bodyLength;
			this.body = new String(this.bodyBuffer, 0, this.bodyLength, com.raltetix.rtc.archive.ArchiveIndex.xorDecode(""));
			this.createdAt = com.raltetix.rs.codec.ByteUtils.readIntLittleEndianLoop(data, offset);
			offset += 4;
			this.updatedAt = com.raltetix.rs.codec.ByteUtils.readIntLittleEndianLoop(data, offset);
			offset += 4;
			this.tagLength = com.raltetix.rs.codec.ByteUtils.readIntLittleEndianLoop(data, offset);
			offset += 4;
			System.arraycopy(data, offset, this.tagBuffer, 0, this.tagLength);
			offset += this.tagLength;
			this.tag = new String(this.tagBuffer, 0, this.tagLength, com.raltetix.rs.runtime.AppRuntime.decode(""));
			this.priority = com.raltetix.rs.codec.ByteUtils.readIntLittleEndianLoop(data, offset);
			offset += 4;
			this.flags = com.raltetix.rs.codec.ByteUtils.readIntLittleEndianLoop(data, offset);
			offset += 4;
			this.extraLength = com.raltetix.rs.codec.ByteUtils.readIntLittleEndianLoop(data, offset);
			offset += 4;
			System.arraycopy(data, offset, this.extraBuffer, 0, this.extraLength);
			offset += this.extraLength;
			this.extra = new String(this.extraBuffer, 0, this.extraLength, com.raltetix.rtc.archive.ArchiveIndex.xorDecode(""));
			this.payloadLength = com.raltetix.rs.codec.ByteUtils.readIntLittleEndianLoop(data, offset);
			offset += 4;
			System.arraycopy(data, offset, this.payloadBuffer, 0, this.payloadLength);
			offset += this.payloadLength;
			this.payload = new String(this.payloadBuffer, 0, this.payloadLength, com.raltetix.rs.runtime.AppRuntime.decode(""));
			this.retryCount = com.raltetix.rs.codec.ByteUtils.readIntLittleEndianLoop(data, offset);
			offset += 4;
			this.footerLength = com.raltetix.rs.codec.ByteUtils.readIntLittleEndianLoop(data, offset);
			offset += 4;
			// Footer is the last string; only fixed four-byte ints follow it.
			System.arraycopy(data, offset, this.footerBuffer, 0, this.footerLength);
			offset += this.footerLength;
			this.footer = new String(this.footerBuffer, 0, this.footerLength, com.raltetix.rtc.archive.ArchiveIndex.xorDecode(""));
			this.ownerId = com.raltetix.rs.codec.ByteUtils.readIntLittleEndianLoop(data, offset);
			offset += 4;
			this.status = com.raltetix.rs.codec.ByteUtils.readIntLittleEndianLoop(data, offset);
			offset += 4;
			this.checksum = com.raltetix.rs.codec.ByteUtils.readIntLittleEndianLoop(data, offset);
			offset += 4;
			this.expireTime = com.raltetix.rs.codec.ByteUtils.readIntLittleEndianLoop(data, offset);
			offset += 4;
			this.sourceId = com.raltetix.rs.codec.ByteUtils.readIntLittleEndianLoop(data, offset);
			// The final offset is not returned; a caller finds where the record ends from len()
			// after the read, since the lengths are now set.
			offset += 4;
		} catch (Exception e) {
			// A field longer than its buffer or data cut short fails the read, not a partly filled packet.
			throw new IllegalArgumentException(e);
		}
	}

	// Serialized size: 18 four-byte integers plus the variable-length fields.
	public int len() {
		// Example: a 2-byte title and a 5-byte body with the rest zero give 72 + 7 = 79. It uses
		// the stored lengths, so it matches writeTo only when they equal the encoded sizes.
		return 72 + this.titleLength + this.subtitleLength + this.bodyLength + this.tagLength + this.extraLength + this.payloadLength
				+ this.footerLength;
	}

	// Reverses the alternating XOR (0x0D / 0x18) applied from the end of the string.
	public static String decodeText(String str) {
		// Output has the input's length; an empty string gives an empty result and a null one
		// throws NullPointerException from str.length().
		char[] cArr = new char[str.length()];
		// Walking from the end means the last character always gets 13 and the pattern from the
		// start depends on length: for length 3, indices 2 and 0 use 13 and index 1 uses 24.
		for (int i = str.length() - 1; i >= 0; i -= 2) {
			cArr[i] = (char) (str.charAt(i) ^ 13);
			if (i - 1 >= 0) {
				cArr[i - 1] = (char) (str.charAt(i - 1) ^ 24);
			} else {
				// Reached only for odd lengths, after index 0 took the 13 branch; for even lengths
				// the loop ends when i drops below zero.
				break;
			}
		}
		return String.valueOf(cArr);
	}

}
