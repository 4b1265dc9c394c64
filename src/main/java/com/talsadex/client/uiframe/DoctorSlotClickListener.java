/*
 * Handles a tap on a doctor row's first free slot. It combines the doctor's hospital and
 * department ids with the slot's TIME, ID and PERIOD into a Diagnosis form and sends it as event 2
 * through the adapter's owning list view.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.request.obj.Diagnosis;
import com.talsadex.client.rsp.obj.HYData;
import com.talsadex.client.rsp.obj.JkxHYListResponse;

class DoctorSlotClickListener implements View.OnClickListener {
	final JkxHYListResponse doctor;
	final HYData slot;
	final DoctorListView.DoctorListAdapter adapter;

	DoctorSlotClickListener(DoctorListView.DoctorListAdapter adapter2, JkxHYListResponse data1, HYData time) {
		adapter = adapter2;
		doctor = data1;
		slot = time;
	}

	@Override
	public void onClick(View v) {
		Diagnosis registerForm = new Diagnosis();
		registerForm.setDiagnosisCode(doctor.getHOS_ID());
		registerForm.setDiagnosisName(doctor.getDEPT_ID());
		registerForm.setDiagnosisDate(slot.getTIME());
		registerForm.setDiagnosisType(slot.getID());
		registerForm.setDiagnosisDoctor(slot.getPERIOD());
		adapter.owner.mEventCallBack.onEvent(2, registerForm);
	}
}
