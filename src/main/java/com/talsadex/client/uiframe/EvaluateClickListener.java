/*
 * Click handler for a plan's evaluate button. It packs the plan's ID, a fixed record type and the
 * doctor ID into a Bundle, then sends it as event 3 through the owning execute view's callback.
 */
package com.talsadex.client.uiframe;

import android.os.Bundle;
import android.view.View;

import com.talsadex.client.rsp.obj.JkxPLANResponse;

class EvaluateClickListener implements View.OnClickListener{

	final JkxPLANResponse plan;
	final ServiceBagExecuteView.ServiceBagExecuteAdapter adapter;

	EvaluateClickListener(ServiceBagExecuteView.ServiceBagExecuteAdapter adapter, JkxPLANResponse plan){
		this.adapter=adapter;
		this.plan=plan;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle=new Bundle();
		//方案id
		bundle.putString("RECORD_ID", plan.getID());
		//评价类型
		bundle.putString("RECORD_TYPE", "8");
		bundle.putString("DOCTOR_ID", plan.getDOCTOR_ID());
		adapter.getOwnerView().mEventCallBack.onEvent2(3, bundle);
	}
}
