/*
 * Runs after the send-code confirmation dialog is confirmed and asks the rebind page for the old
 * or the new phone's code, depending on the button that opened the dialog; cancel does nothing.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.R;
import com.talsadex.client.view.CustomAlertDialog;

class RebindConfirmListener implements CustomAlertDialog.UzCustomAlertDialogCallBack {
	final RebindPhonePage owner;
	final View view;
	
	RebindConfirmListener(RebindPhonePage owner, View v){
	    this.owner =owner;
	    this.view=v;
	}
	
	@Override
	public void onClickConfirm(int index) {
		// Any other view id falls through without a request.
		switch (view.getId()) {
			case R.id.checkout_nextstep://得到原手机验证码
				owner.requestOldPhoneCode();
				break;
			case R.id.nextstep://得到新手机验证码
				owner.requestNewPhoneCode();
				break;
		}
	}

	@Override
	public void onClickCancel(int index) {
	}

}
