/*
 * Handles a tap on a week row's date by asking for that week's statistics through the owning
 * view's shared request.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.rsp.obj.HISTORYResponse;

//======================历史点开

class HistoryItemClickListener implements View.OnClickListener {
	final BloodSugarStatisticView owner;
	final int position;
	final HISTORYResponse history;

	HistoryItemClickListener(BloodSugarStatisticView owner, int position, HISTORYResponse history) {
		this.owner  = owner;
		this.position = position;
		this.history = history;
	}

	@Override
	public void onClick(View v) {
		// The selected week is set first so the next showStatistic marks this row. Type and filter
		// are cleared so that only the history id identifies the request.
		owner.selectedWeekIndex = position;
		owner.statisticRequest.setHistoryId(history.getID());
		owner.statisticRequest.setFilter(null);
		owner.statisticRequest.setType(null);
		owner.mEventCallBack.onEvent2(4, owner.statisticRequest);
	}
	
	
}
