/*
 * Each listener is bound to one application and its adapter. A tap sends event 6 through the page
 * the adapter belongs to, with a new ApplyPurchaseRequest that holds only that application's ID.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.request.obj.ApplyPurchaseRequest;
import com.talsadex.client.rsp.obj.JkxApplyPurchaseResponse;

/**
 * 待处理申请的“催一下”：以事件6把申请的ID发出去，提醒医生处理。
 */
class CallClickListener implements View.OnClickListener {
	final ApplyPurchasePage.ApplyListAdapter adapter;
	final JkxApplyPurchaseResponse apply;

	CallClickListener(ApplyPurchasePage.ApplyListAdapter adapter, JkxApplyPurchaseResponse apply) {
		this.adapter = adapter;
		this.apply = apply;
	}

	@Override
	public void onClick(View v) {
		ApplyPurchaseRequest request = new ApplyPurchaseRequest();
		request.setId(apply.getID());
		adapter.page.mEventCallBack.onEvent2(6, request);
	}
}
