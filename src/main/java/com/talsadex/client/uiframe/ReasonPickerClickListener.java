/*
 * Opens the owner's reason picker on tap; initReasonPicker must have created it first.
 */
package com.talsadex.client.uiframe;

import android.view.View;

class ReasonPickerClickListener implements View.OnClickListener {
	final CancelSignView owner;

	ReasonPickerClickListener(CancelSignView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.reasonPicker.show();
	}
}
