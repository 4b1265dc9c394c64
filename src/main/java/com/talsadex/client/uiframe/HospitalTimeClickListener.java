/*
 * Turns a click on a row's first-slot button into a Diagnosis body and sends it to the owning list
 * page's callback as event 2.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.request.obj.Diagnosis;
import com.talsadex.client.rsp.obj.HYData;
import com.talsadex.client.rsp.obj.JkxHYListResponse;

class HospitalTimeClickListener implements View.OnClickListener {
	final RecommendListPage owner;
	final JkxHYListResponse item;
	final HYData hYData;
	HospitalTimeClickListener(RecommendListPage owner, JkxHYListResponse item, HYData hYData) {
		this.owner = owner;
		this.item = item;
		this.hYData = hYData;
	}
	@Override
	public void onClick(View v) {
		Diagnosis body = new Diagnosis();
		body.setDiagnosisCode(item.getHOS_ID());
		body.setDiagnosisName(item.getDEPT_ID());
		// The setter names do not match the data: hospital id and department id fill code and
		// name, and the slot's time, id and period fill date, type and doctor.
		body.setDiagnosisDate(hYData.getTIME());
		body.setDiagnosisType(hYData.getID());
		body.setDiagnosisDoctor(hYData.getPERIOD());
		owner.mEventCallBack.onEvent2(2, body);
	}
	
}
