/*
 * Copies each time change from the dialog's TimePicker into the owner's hour and minute for
 * ConfirmClickListener to format.
 */
package com.talsadex.client.uiframe;

import android.widget.TimePicker;

class TimePickerListener implements TimePicker.OnTimeChangedListener {
	   final BloodPressureAddView owner;

	    TimePickerListener(BloodPressureAddView owner) {
	      this.owner = owner;
	    }

	@Override
	public void onTimeChanged(TimePicker view, int hour,
			int minute) {
		owner.hour = hour;
		owner.minute = minute;
	}
}
