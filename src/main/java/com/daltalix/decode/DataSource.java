/*
 * Abstracts one framing so that packet cutting, session handling and the service work unchanged
 * for either monitor family. An implementation also keeps the last parsed frame for currentFrame.
 */
package com.daltalix.decode;

import com.daltalix.data.Frame;
import com.daltalix.fhr2.RawPacket;

/**
 * The protocol of one monitor family: GenericDecoder (55 AA framing) or JpdDecoder (FE A0).
 * PacketQueue uses the header and type tests to cut packets, DataSession the parse and decode
 * methods, BluetoothService the query command.
 */
public interface DataSource {

	/**
	 * True when the two bytes u and v form this framing's header pair.
	 */
	public boolean isHeaderPair(byte u, byte v);

	public boolean isStatusType(byte c);

	public boolean isAudioType(byte c);

	/**
	 * Decodes a status packet; may return null for an invalid one.
	 */
	public Frame parseFrame(RawPacket p);

	/**
	 * Decodes an audio packet (the whole packet, header first) into 200 bytes of 8-bit PCM.
	 */
	public byte[] decodeAudio(byte[] p);

	/**
	 * The query command to send, as bytes.
	 */
	public byte[] buildQuery();

	/**
	 * The last frame parseFrame produced, or null.
	 */
	public Frame currentFrame();
}
