/*
 * Holds one framed packet and checks its trailing checksum against the bytes between the 3-byte
 * header and the last byte.
 */
package com.daltalix.fhr2;

/**
 * One framed packet as PacketQueue cuts it from the byte stream: the two header bytes, the type
 * byte, the body and one checksum byte. The checksum is the low byte of the sum of every byte
 * after the type byte up to (not including) the checksum itself, the same rule as the commands
 * GenericDecoder builds.
 */
public class RawPacket {

	public static final int TYPE_AUDIO = 1;
	public static final int TYPE_STATUS = 2;

	/**
	 * Header pair plus type byte.
	 */
	public static final int HEADER_SIZE = 3;

	/**
	 * TYPE_AUDIO or TYPE_STATUS.
	 */
	public int type;

	/**
	 * The whole packet, header first.
	 */
	public byte[] data;

	public RawPacket(int type, byte[] data) {
		this.type = type;
		this.data = data;
	}

	public boolean isValid() {
		// Needs at least one byte past the header, which is then the checksum itself; e.g. a
		// 4-byte packet sums nothing, so it passes only when its last byte is 0.
		return data != null && data.length > HEADER_SIZE
				&& data[data.length - 1] == checksum(data, data.length - 1);
	}

	/**
	 * Sums data[3] .. data[end - 1] modulo 256.
	 */
	public static byte checksum(byte[] data, int end) {
		int sum = 0;
		for (int i = HEADER_SIZE; i < end; i++) {
			sum += data[i];
		}
		return (byte) (sum & 0xff);
	}
}
