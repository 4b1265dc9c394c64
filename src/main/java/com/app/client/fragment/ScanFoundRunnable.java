/*
 * Runnable that BraceletScanListener posts when a scan finishes; it sends what 1 to the searching
 * fragment's messageHandler.
 */
package com.app.client.fragment;

import android.os.Message;

class ScanFoundRunnable implements Runnable {

	final BraceletScanListener listener;
	ScanFoundRunnable(BraceletScanListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		listener.fragment.messageHandler.sendMessage(msg);
	}

}
