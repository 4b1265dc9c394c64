/*
 * Single callback that takes the bytes as one array.
 */
package com.daltalix.session;

/**
 * Gets a copy of the raw bytes written into DataSession.
 */
public interface ByteListener {

	public void onBytes(byte[] data);
}
