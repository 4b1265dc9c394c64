/*
 * Sends one week-report record on click: a Bundle with the record ID, record type "5" and member
 * ID goes to the owning view's callback as event 5.
 */
package com.talsadex.client.uiframe;

import android.os.Bundle;
import android.view.View;

import com.talsadex.client.rsp.obj.HISTORYResponse;
import com.talsadex.client.rsp.obj.JkxBloodPressureStatisticResponse;

/**
 * 发送历史纪录
 */
class ReportRecordClickListener implements View.OnClickListener {
    final BloodPressureStatisticView owner;
    final HISTORYResponse record;
    final JkxBloodPressureStatisticResponse statistic;
    final int position;

    ReportRecordClickListener(BloodPressureStatisticView owner, HISTORYResponse record, JkxBloodPressureStatisticResponse statistic, int position) {
        this.owner = owner;
        this.record = record;
        this.statistic = statistic;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("RECORD_ID", record.getID());
        bundle.putString("RECORD_TYPE", "5");
        // The member ID is looked up by position in the statistic's history list rather than read
        // from record. Both come from the same showStatistic pass, so they name the same entry
        // while that list is unchanged.
        bundle.putString("MEMBER_ID", statistic.getHISTORYList().get(position).getMEMBER_ID());

        //发送事件
        owner.mEventCallBack.onEvent2(5, bundle);

    }

}
