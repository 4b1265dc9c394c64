/*
 * Writes one byte array to the service's current output stream and flushes it on a separate
 * thread; an IOException is only printed.
 */
package com.daltalix.coreservice;

import java.io.IOException;

class WriteThread extends Thread {
	final byte[] data;
	final DataCallback callback;

	WriteThread(DataCallback callback, byte[] data) {
		this.callback = callback;
		this.data = data;
	}

	@Override
	public void run() {
		try {
			callback.service.outputStream.write(data);
			callback.service.outputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
