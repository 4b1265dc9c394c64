/*
 * Routes replies for the purchase-detail fragment to its PurchaseDetailView. Each Message arrives
 * through the FragmentHandler.FragmentListener callback, and msg.what picks the action.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxApplyPurchaseDetailResponse;
import com.talsadex.client.uiframe.PurchaseDetailView;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class ApplyPurchaseDetailHandler implements FragmentHandler.FragmentListener {
	
	/**
	 * The fragment whose uiFrame and activity every case uses; it is set once, in the constructor.
	 */
	final JkxApplyPurchaseDetailFragment fragment;
	
	ApplyPurchaseDetailHandler(JkxApplyPurchaseDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message msg) {
		// This runs before the switch, so it happens for every code, including codes that fall to
		// default.
		ViewHandlerUtil.hideLoading();
		switch (msg.what) {
		case 9000:
			((PurchaseDetailView)fragment.uiFrame).submitApply();
			break;
			
		// In this handler, code 1 carries a String that is shown as a short toast.
		case 1:
			ToastUtil.showToast(fragment.getActivity(), (String) msg.obj, Toast.LENGTH_SHORT);
			break;
		
		case 269:
			JkxApplyPurchaseDetailResponse res = (JkxApplyPurchaseDetailResponse) msg.obj;
			// A null reply is dropped without filling the view or showing anything.
			if (res != null) {
				((PurchaseDetailView)fragment.uiFrame).fillDetails(res);
			}
			break;
		
		default:
			break;
		}
	}

}
