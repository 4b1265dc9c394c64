/*
 * Relays the two buttons of the confirm dialog opened by FarmersInQueryView to that view's event
 * callback: confirm sends event 8 with no data, and cancel sends event 2 with the card-number
 * error message.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.R;
import com.talsadex.client.view.CustomAlertDialog;

class FarmersInDialogCallback implements CustomAlertDialog.UzCustomAlertDialogCallBack{

	final FarmersInQueryView owner;
	
	FarmersInDialogCallback(FarmersInQueryView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClickConfirm(int mTag) {
		owner.mEventCallBack.onEvent2(8, null);
	}

	@Override
	public void onClickCancel(int mTag) {
		owner.mEventCallBack.onEvent2(2,
				 owner.mContext.getResources().getString(R.string.medicals_card_no_wrong));
	}

}
