/*
 * Handles a tap on a doctor row's select area: it clears the selected flag on every doctor in the
 * owning page's list, marks the tapped doctor, stores it and its id on the page, and redraws the
 * list.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.rsp.obj.JkxSignDoctorResponse;

class DoctorItemClickListener implements View.OnClickListener {

	final SignDoctorPage.DoctorAdapter adapter;
	final int position;

	DoctorItemClickListener(final SignDoctorPage.DoctorAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < adapter.owner.signDoctors.size(); i++) {
			adapter.owner.signDoctors.get(i).setIsSelected(false);
		}
		JkxSignDoctorResponse doctor = adapter.owner.signDoctors.get(position);
		adapter.owner.selectedDoctor = doctor;
		doctor.setIsSelected(true);
		adapter.notifyDataSetChanged();
		adapter.owner.selectedDoctorId = doctor.getDOCTOR_ID();

	}
}
