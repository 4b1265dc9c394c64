/*
 * Loops on the socket input while service.connected holds, passing each chunk of up to 1024 bytes
 * to service.recorder when one is set. It ends when connected turns false between reads, or on an
 * IOException, including a null socket or end of stream.
 */
package com.daltalix.coreservice;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the monitor's bytes from the socket into the session while connected. A read failure or
 * the end of the stream, unless the service disconnected on purpose, is reported as
 * ERROR_CONNECT through the service handler.
 */
class ReadThread extends Thread {

	final BluetoothService service;

	ReadThread(BluetoothService service) {
		this.service = service;
	}

	@Override
	public void run() {
		// Captured once so that a later change of service.socket can be detected in the catch.
		BluetoothSocket socket = service.socket;
		byte[] buffer = new byte[1024];
		try {
			if (socket == null) {
				throw new IOException("no socket");
			}
			InputStream in = socket.getInputStream();
			while (service.connected) {
				int n = in.read(buffer);
				if (n < 0) {
					throw new IOException("stream closed");
				}
				// Bytes read while no recorder is set are dropped.
				if (n > 0 && service.recorder != null) {
					service.recorder.write(buffer, 0, n);
				}
			}
		} catch (IOException e) {
			// Reported only if the service still counts as connected on this same socket, so a
			// deliberate disconnect or a newer socket produces no error. connected is cleared
			// first so the error is sent once.
			if (service.connected && service.socket == socket) {
				service.connected = false;
				if (service.handler != null) {
					service.handler.sendEmptyMessage(BluetoothService.ERROR_CONNECT);
				}
			}
		}
	}
}
