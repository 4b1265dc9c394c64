/*
 * Dialog callback for cancelling an order. Cancel does nothing, and confirm sends event 2 to the
 * owning OrderDetailsView's callback with a RecordMeta holding its orderId and hospitalId.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.request.obj.RecordMeta;
import com.talsadex.client.view.CustomAlertDialog;

class OrderCancelCallback implements CustomAlertDialog.UzCustomAlertDialogCallBack
{

	final OrderDetailsView owner;

	OrderCancelCallback(OrderDetailsView owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClickCancel(int i)
	{}

	@Override
	public void onClickConfirm(int i)
	{
		RecordMeta r = new RecordMeta();
		r.setSlot1(owner.orderId);
		r.setSlot2(owner.hospitalId);
		owner.mEventCallBack.onEvent2(2, r);

	}
}
