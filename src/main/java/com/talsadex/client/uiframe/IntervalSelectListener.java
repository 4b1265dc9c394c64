/*
 * Applies a period choice on BloodSugarAddView: shows the chosen entry's label in timingEdit and
 * stores its list position plus one, so the first entry gives 1.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.view.pickerview.MesureTimePickerView;

class IntervalSelectListener implements MesureTimePickerView.OnOptionsSelectListener {
	   final BloodSugarAddView owner;

	    IntervalSelectListener(BloodSugarAddView owner) {
	      this.owner = owner;
	    }

	@Override
	public void onOptionsSelect(int optionsCurrent, int options2, int option3) {
		owner.timingEdit.setText(owner.intervals.get(optionsCurrent).getPickerViewText());
		owner.selectedInterval = optionsCurrent + 1;
	}
}
