/*
 * Copies the picked reason's text into the owner's reason field and its ID into selectedReasonId,
 * which submitCancel sends as the label; only the first option index is used.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.view.pickerview.MesureTimePickerView;

class ReasonSelectListener implements MesureTimePickerView.OnOptionsSelectListener {
	final CancelSignView owner;

	ReasonSelectListener(CancelSignView owner) {
		this.owner = owner;
	}

	@Override
	public void onOptionsSelect(int options1, int option2, int options3) {
		String reasonName = owner.reasons.get(options1).getPickerViewText();
		owner.reasonInput.setText(reasonName);
		owner.selectedReasonId = owner.reasons.get(options1).getID();
	}
}
