/*
 * Runs service events on the main thread. MSG_CONNECTED reports STATE_CONNECTED, sets `connected`
 * and starts a new ReadThread. Any other code is passed on unchanged, and nothing happens without
 * a listener.
 */
package com.daltalix.coreservice;

import android.os.Handler;
import android.os.Message;

class ServiceHandler extends Handler {
	final BluetoothService service;

	ServiceHandler(BluetoothService s) {
		service = s;
	}

	@Override
	public void handleMessage(Message msg) {
		if (service.stateListener != null) {
			switch (msg.what) {
			case BluetoothService.MSG_CONNECTED:
				if (service.stateListener != null) {
					service.stateListener.onStateChanged(BluetoothService.STATE_CONNECTED);
				}
				if (service.readThread != null) {
					service.readThread = null;
				}
				service.connected = true;
				service.readThread = new ReadThread(service);
				service.readThread.start();
				break;

			default:
				// any other message code is forwarded as a state
				service.stateListener.onStateChanged(msg.what);
				break;
			}
		}
	}
}
