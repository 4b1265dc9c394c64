/*
 * Runnable that BraceletScanListener posts for scan statuses other than 1 and 0.
 */
package com.app.client.fragment;

class ScanIdleRunnable implements Runnable {

	final BraceletScanListener listener;
	ScanIdleRunnable(BraceletScanListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
	}

}
