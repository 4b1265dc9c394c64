/*
 * Holds a hex string, trimmed and with null turned into "", and converts it to bytes two digits at
 * a time.
 */
package com.daltalix.command;

/**
 * The body of a JPD command, given as hex text (e.g. "0101": command 01, argument 01).
 */
public class FileSource {

	private final String hex;

	public FileSource(String hex) {
		this.hex = hex == null ? "" : hex.trim();
	}

	/**
	 * The hex text as bytes; an odd trailing digit is ignored.
	 */
	public byte[] getBytes() {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			// "FE" parses to 254, and the byte cast stores it as -2. A non-hex pair makes parseInt
			// throw NumberFormatException.
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}
}
