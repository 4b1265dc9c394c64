/*
 * Books one schedule cell: on a click it copies the shown doctor's hospital and department ids and
 * the cell's date, id and period into a Diagnosis and sends it to the host as event 2.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.request.obj.Diagnosis;

class OrderClickListener implements View.OnClickListener {
	DoctorDetailView.ScheduleDay scheduleItem;
	DoctorDetailView.ScheduleAdapter adapter;

	OrderClickListener(DoctorDetailView.ScheduleAdapter adapter,
			DoctorDetailView.ScheduleDay scheduleItem) {
		this.adapter = adapter;
		this.scheduleItem = scheduleItem;
	}

	@Override
	public void onClick(View v) {
		Diagnosis diagnosis = new Diagnosis();
		// The doctor is read when the click happens, so it is whichever doctor is shown then.
		diagnosis.setDiagnosisCode(adapter.owner.doctor.getHOS_ID());
		diagnosis.setDiagnosisName(adapter.owner.doctor.getDEPT_ID());
		diagnosis.setDiagnosisDate(scheduleItem.getDate());
		diagnosis.setDiagnosisType(scheduleItem.getId());
		diagnosis.setDiagnosisDoctor(scheduleItem.getPeriod());

		adapter.owner.mEventCallBack.onEvent2(2, diagnosis);
	}

}
