/*
 * Connects the service's prepared socket on its own thread, then posts MSG_CONNECTED or, on
 * IOException, ERROR_CONNECT to the service handler; the output stream is stored only after a
 * successful connect.
 */
package com.daltalix.coreservice;

import android.bluetooth.BluetoothDevice;

import java.io.IOException;

class ConnectThread extends Thread {

	private BluetoothDevice device;
	final BluetoothService service;
	public ConnectThread(BluetoothService s, BluetoothDevice device) {
		this.service = s;
		this.device = service.device;
	}
	@Override
	public void run() {
		try {
			service.socket.connect();
			service.handler.sendEmptyMessage(BluetoothService.MSG_CONNECTED);
			service.outputStream = service.socket.getOutputStream();
		} catch (IOException e) {
			service.handler.sendEmptyMessage(BluetoothService.ERROR_CONNECT);
		}
	}

}
