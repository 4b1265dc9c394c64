/*
 * Receives the loader's what = 1 message, refreshes the schedule grid, and writes the covered
 * range as month and day texts built from "yyyy-MM-dd" dates.
 */
package com.talsadex.client.uiframe;

import android.os.Message;

import com.talsadex.client.R;
import com.app.client.fragment.MessageHandlers;

class ScheduleResultHandler implements MessageHandlers.MessageListener {
	  final DoctorDetailView owner;
	  
	  ScheduleResultHandler(DoctorDetailView owner) {
	    this.owner = owner;
	  }

	@Override
	public void onMessage(Message msg) {
		 // Other message codes are ignored.
		 switch (msg.what) {
	      case 1:
	    	  owner.scheduleAdapter.notifyDataSetChanged();
				
				// Index 1 is tomorrow's period "0" cell, because position 0 is drawn as a label,
				// and the last index is period "1" seven days ahead.
				String starTime = owner.scheduleDays.get(1).getDate();
				
				// In "yyyy-MM-dd", characters 5 to 7 hold the two-digit month and 8 to 10 the day,
				// so zero padding is kept, as in "03" and "05".
				String starMon = starTime.substring(5, 7);
				String starDay = starTime.substring(8, 10);
				
				String endTime = owner.scheduleDays.get(owner.scheduleDays.size()-1).getDate();
				
				String endMon = endTime.substring(5, 7);
				String endDay = endTime.substring(8, 10);
				
				
				owner.appointmentTime.setText(starMon + owner.mContext.getResources().getString(R.string.month)
						+ starDay + owner.mContext.getResources().getString(R.string.day)
						+ "-" + endMon + owner.mContext.getResources().getString(R.string.month) + endDay
						+ owner.mContext.getResources().getString(R.string.day));

	        break;
	      default:
	        break;
	    }
	}
	  
}
