/*
 * Scan callback for the bracelet SDK. It wraps each reported Sharkey device into the
 * JkxSearchingBraceletFragment's deviceList, then acts on the status. Status 1 means the scan is
 * still running, 0 posts ScanFoundRunnable to the UI thread, and any other value posts
 * ScanIdleRunnable.
 */
package com.app.client.fragment;

import android.util.Log;

import com.talsadex.client.rsp.obj.JkxBraceletDeviceResponse;
import com.watchdata.sharkey.sdk.Sharkey;
import com.watchdata.sharkey.sdk.api.conn.IScanListener;

import java.util.List;

class BraceletScanListener implements IScanListener {

	final JkxSearchingBraceletFragment fragment;

	BraceletScanListener(JkxSearchingBraceletFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public List<String> exceptMac() { // 搜索时 可以指定过滤某些MAC
		// Returning null puts no MAC filter on the scan.
		return null;
	}

	@Override
	public void onScan(Sharkey device, int status) {

		if (device != null) {
			// Each found device is wrapped and marked "false" for IFSELECTED before it is added to
			// the list.
			JkxBraceletDeviceResponse device1 = new JkxBraceletDeviceResponse();
			device1.setDevicekey(device);
			device1.setIFSELECTED("false");
			fragment.deviceList.setmList(device1);
		}
		if (status == 1) { // 指状态status
														// 是搜索状态,则device可能不为null
			Log.i("scanFuncDemo", "scaning...");
		} else if (status == 0) {
			// This is posted through runOnUiThread, so ScanFoundRunnable sends its message from
			// the UI thread.
			fragment.getActivity().runOnUiThread(new ScanFoundRunnable(this));
			Log.i("scanFuncDemo", "scan over");
		} else { // 指状态status是非法状态,则device为null
			fragment.getActivity().runOnUiThread(new ScanIdleRunnable(this));
			Log.e("scanFuncDemo", "error status!");
		}
		
	}

}
