package com.talsadex.client.uiframe;

import android.os.Bundle;
import android.view.View;

import com.talsadex.client.rsp.obj.HISTORYResponse;
import com.talsadex.client.rsp.obj.JkxBloodSugarStatisticResponse;

/**
 * Sends event 5 with the record id, type "4" and the member id, so the record can be opened.
 */
class HistoryRecordClickListener implements View.OnClickListener {

	final BloodSugarStatisticView owner;
	final HISTORYResponse record;
	final JkxBloodSugarStatisticResponse statistic;
	final int position;

	HistoryRecordClickListener(BloodSugarStatisticView owner, HISTORYResponse record, JkxBloodSugarStatisticResponse statistic, int position) {
		this.owner = owner;
		this.record = record;
		this.statistic = statistic;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("RECORD_ID", record.getID());
		bundle.putString("RECORD_TYPE", "4");
		// The member id comes from the statistic's list at position, not from record, so position
		// must index that same list.
		bundle.putString("MEMBER_ID", statistic.getHISTORYList().get(position).getMEMBER_ID());
		owner.mEventCallBack.onEvent2(5, bundle);
	}
}
