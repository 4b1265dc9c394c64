/*
 * Copies each date change from the dialog's DatePicker into the owner's year, month and day for
 * ConfirmClickListener; month stays zero-based.
 */
package com.talsadex.client.uiframe;

import android.widget.DatePicker;

class DatePickerListener2 implements DatePicker.OnDateChangedListener{
	 final BloodPressureAddView owner;

	    DatePickerListener2(BloodPressureAddView owner) {
	      this.owner = owner;
	    }

	@Override
	public void onDateChanged(DatePicker view, int y, int m,
			int d) {
		owner.year = y;
		owner.month = m;
		owner.day = d;
	}

}
