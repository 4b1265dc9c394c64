/*
 * Session listener: once the service has an output stream, outgoing bytes go to a new WriteThread;
 * decoded frames go to the service's listener.
 */
package com.daltalix.coreservice;

import com.daltalix.data.Frame;
import com.daltalix.session.DataListener;

class DataCallback implements DataListener {
	final BluetoothService service;
	DataCallback(BluetoothService s) {
		service = s;
	}
	@Override
	public void onData(byte[] data) {
		if (service.outputStream != null) {
			new WriteThread(this, data).start();
		}
	}
	@Override
	public void onEvent(Frame e) {
		if (service.stateListener != null) {
			service.stateListener.onFrame(e);
		}
	}
}
