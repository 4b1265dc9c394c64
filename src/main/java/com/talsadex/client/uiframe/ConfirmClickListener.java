/*
 * Handles the OK button of BloodPressureAddView's date dialog: formats the owner's stored year
 * through minute as yyyy-MM-dd HH:mm:00 into dateText, then closes the dialog.
 */
package com.talsadex.client.uiframe;

import android.view.View;

class ConfirmClickListener  implements View.OnClickListener{
	  final BloodPressureAddView owner;

	    ConfirmClickListener(BloodPressureAddView owner) {
	      this.owner = owner;
	    }

	@Override
	public void onClick(View v) {
		// month is zero-based, hence the + 1; %02d pads, so month 0 and day 5 give -01-05.
		String mDate = String.format("%02d", owner.year) + "-" +
				String.format("%02d", owner.month +1) + "-" + String
				.format("%02d", owner.day) + " " +
				String.format("%02d", owner.hour) + ":" +
				String.format("%02d", owner.minute) + ":" + "00";
		owner.dateText.setText(mDate);
		owner.dialog.dismiss();
		
	}

}
