/*
 * Copies the spinner's chosen cancel reason into the owning CancelDoctorView, whose buildRequest
 * later reads the id.
 */
package com.talsadex.client.uiframe;

import android.view.View;
import android.widget.AdapterView;

class ReasonSelectedListener implements AdapterView.OnItemSelectedListener {
	final CancelDoctorView owner;

	ReasonSelectedListener(CancelDoctorView owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes owner.reasons directly, matching the positions ReasonAdapter renders.
		owner.selectedReasonId = owner.reasons.get(position).getID();
		owner.selectedReasonContent = owner.reasons.get(position).getCONTENT();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
