package com.talsadex.client.uiframe;

import android.bluetooth.BluetoothDevice;

/**
 * Forwards each device the monitor library's scan reports into the owning page's list, where
 * addDevice skips devices already listed.
 */
class ScanResultListener implements com.daltalix.fetal.scan.DeviceScanListener {
    ScanResultListener(FetalCustodyHomePage calledFrom) {
		this.owner = calledFrom;
	}
	
	
	final FetalCustodyHomePage owner;

	@Override
    public void onDeviceFound(BluetoothDevice device) {
        owner.deviceAdapter.addDevice(device);
    }

}
