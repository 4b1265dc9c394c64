/*
 * Writes the time chosen in BloodPressureAddView's TimePickerView into its dateText, using the
 * formatDate pattern that the save check compares.
 */
package com.talsadex.client.uiframe;

import com.talsadex.client.view.pickerview.TimePickerView;

import java.util.Date;

class DateSelectListener implements TimePickerView.OnTimeSelectListener {
	 final BloodPressureAddView owner;

	  DateSelectListener(BloodPressureAddView owner) {
	    this.owner = owner;
	  }
	  
	@Override
	public void onTimeSelect(Date date) {

		owner.dateText.setText(BloodPressureAddView.formatDate(date));
	}
}
