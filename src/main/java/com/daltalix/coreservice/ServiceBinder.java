/*
 * Binder returned to local bindService callers that hands back the BluetoothService it was built
 * with. Its package-private constructor means only coreservice code creates one.
 */
package com.daltalix.coreservice;

import android.os.Binder;

/**
 * Local binder handed to bindService callers; it gives them the service itself.
 */
public class ServiceBinder extends Binder {

	private final BluetoothService service;

	ServiceBinder(BluetoothService service) {
		this.service = service;
	}

	public BluetoothService getService() {
		return service;
	}
}
