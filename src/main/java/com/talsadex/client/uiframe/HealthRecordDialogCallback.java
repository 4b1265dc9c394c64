/*
 * Handles the buttons of the health-record prompt shown by HealthRecordsPage: confirming sends
 * event 12 with no data through the page's callback, and cancelling does nothing.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.view.CustomAlertDialog;

class HealthRecordDialogCallback implements CustomAlertDialog.UzCustomAlertDialogCallBack {
	final HealthRecordsPage owner;

	HealthRecordDialogCallback(HealthRecordsPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClickConfirm(int arg0) {
		owner.mEventCallBack.onEvent2(
				12, null);
	}

	@Override
	public void onClickCancel(int arg0) {

	}
}
