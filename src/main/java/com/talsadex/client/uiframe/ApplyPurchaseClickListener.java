/*
 * Forwards a click on a purchase row to the list adapter with the ID read from that row's response
 * at click time, so each row needs its own listener instance.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.rsp.obj.JkxApplyPurchaseResponse;

class ApplyPurchaseClickListener implements View.OnClickListener {
		final ApplyPurchasePage.ApplyListAdapter adapter;
		final JkxApplyPurchaseResponse response;

		@Override
		public void onClick(View view) {
			String purchaseId = response.getID();
			adapter.onPurchaseClick(purchaseId);
		}
		
		ApplyPurchaseClickListener(ApplyPurchasePage.ApplyListAdapter adapter, JkxApplyPurchaseResponse response) {
			this.adapter = adapter;
			this.response = response;
		}
	}
