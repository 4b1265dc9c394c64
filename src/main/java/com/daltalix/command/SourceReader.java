/*
 * Builds a complete command packet from a FileSource by joining JpdDecoder.HEADER_BYTES, the
 * decoded body and one checksum byte from RawPacket.checksum.
 */
package com.daltalix.command;

import com.daltalix.decode.JpdDecoder;
import com.daltalix.fhr2.RawPacket;

/**
 * Frames a JPD command: the FE A0 header, the body bytes, then the checksum of RawPacket (sum of
 * the bytes after the first body byte). "0101" gives FE A0 01 01 01.
 */
public class SourceReader {

	private final FileSource source;

	public SourceReader(FileSource source) {
		this.source = source;
	}

	public byte[] toBytes() {
		byte[] body = source.getBytes();
		// One extra byte at the end is left for the checksum.
		byte[] cmd = new byte[JpdDecoder.HEADER_BYTES.length + body.length + 1];
		System.arraycopy(JpdDecoder.HEADER_BYTES, 0, cmd, 0, JpdDecoder.HEADER_BYTES.length);
		System.arraycopy(body, 0, cmd, JpdDecoder.HEADER_BYTES.length, body.length);
		// Passing cmd.length - 1 as the length keeps the still-empty checksum slot out of the
		// computation.
		cmd[cmd.length - 1] = RawPacket.checksum(cmd, cmd.length - 1);
		return cmd;
	}
}
