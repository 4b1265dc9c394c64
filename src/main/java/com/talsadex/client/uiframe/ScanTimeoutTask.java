package com.talsadex.client.uiframe;

/**
 * Posted with a 60-second delay when scanning starts; running it calls stopScan.
 */
class ScanTimeoutTask implements Runnable {
    ScanTimeoutTask(FetalCustodyHomePage calledFrom) {
		this.owner = calledFrom;
	}

	final FetalCustodyHomePage owner;

	public void run() {
        owner.stopScan();
    }
}
