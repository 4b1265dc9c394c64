/*
 * Connection listener bound to a FetalRecordPage: every connection change, whether connected or
 * not, makes the owner save its chart image, and onReady does nothing.
 */
package com.talsadex.client.uiframe;

import com.daltalix.fetal.ConnectionListener;

class ReloadListener implements ConnectionListener {
	final FetalRecordPage owner;

	ReloadListener(FetalRecordPage owner) {
		this.owner = owner;

	}

	@Override
	public void onReady() {

	}

	@Override
	public void onConnectionChanged(boolean isConnected) {
		if (owner.fetalHeartDevice.getState() == 1) {
		}
		owner.saveChartImage();
	}

}
