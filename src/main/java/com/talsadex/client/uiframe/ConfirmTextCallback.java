/*
 * Forwards the alert dialog's buttons to the welcome page's event callback: confirm sends event 1
 * with the stored text, and cancel sends event 2 with no payload.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.view.CustomAlertDialog;

class ConfirmTextCallback implements CustomAlertDialog.UzCustomAlertDialogCallBack {
	final WelcomePage page;
	final String text;
	ConfirmTextCallback(WelcomePage alertTextPage, String data) {
		page = alertTextPage;
		text = data;
	}
	@Override
	public void onClickConfirm(int index) {
		page.mEventCallBack.onEvent2(1,text);
	}
	@Override
	public void onClickCancel(int index) {
		page.mEventCallBack.onEvent2(2,null);
	}
}
