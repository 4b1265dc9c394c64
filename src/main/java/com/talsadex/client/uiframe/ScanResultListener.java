package com.talsadex.client.uiframe;

import android.bluetooth.BluetoothDevice;

/**
 * Passes each device found by bleManager's scan into the page's list. Duplicates are dropped
 * there.
 */
class ScanResultListener implements com.daltalix.g.a.a_2 {
    ScanResultListener(FetalCustodyHomePage calledFrom) {
		this.owner = calledFrom;
	}
	
	
	final FetalCustodyHomePage owner;

	@Override
    public void a(BluetoothDevice device) {
        owner.deviceAdapter.addDevice(device);
    }

}
