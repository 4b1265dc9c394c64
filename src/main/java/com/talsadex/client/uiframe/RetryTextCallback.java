/*
 * Forwards the alert dialog's buttons to the welcome page: confirm sends event 4 with the stored
 * text, and cancel sends event 3 with no payload, the codes that set it apart from
 * ConfirmTextCallback.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.view.CustomAlertDialog;

class RetryTextCallback implements CustomAlertDialog.UzCustomAlertDialogCallBack {
		final WelcomePage page;
		final String text;
	RetryTextCallback(WelcomePage alertTextPage, String data) {
			page = alertTextPage;
			text = data;
		}
		@Override
		public void onClickConfirm(int index) {
			page.mEventCallBack.onEvent2(4, text);
		}
		@Override
		public void onClickCancel(int index) {
			page.mEventCallBack.onEvent2(3, null);
		}
	}
