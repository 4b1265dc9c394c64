/*
 * On click, wraps the clicked item's ID in a new ApplyPurchaseRequest and hands it to the owning
 * purchase page's callback as event 6; no other item field is copied.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.request.obj.ApplyPurchaseRequest;
import com.talsadex.client.rsp.obj.JkxApplyPurchaseResponse;

class PurchaseClickListener implements View.OnClickListener {
	final ApplyPurchasePage owner;
	final JkxApplyPurchaseResponse item;
	PurchaseClickListener(ApplyPurchasePage owner, JkxApplyPurchaseResponse item) {
		this.owner = owner;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		ApplyPurchaseRequest request = new ApplyPurchaseRequest();
		request.setID(item.getID());
		owner.mEventCallBack.onEvent2(6, request);
	}
}
