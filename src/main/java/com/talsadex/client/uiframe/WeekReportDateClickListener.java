/*
 * Selects a week row: on click it stores the row index as the view's selected week. It then turns
 * the shared request into a record-ID query, clearing member ID and type, and sends it as event 4.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.rsp.obj.HISTORYResponse;

/**
 * 周报日期点击事件
 */
class WeekReportDateClickListener implements View.OnClickListener {
    final BloodPressureStatisticView owner;
    final int position;
    final HISTORYResponse record;

    WeekReportDateClickListener(final BloodPressureStatisticView owner, final int position, final HISTORYResponse record) {
        this.owner = owner;
        this.position = position;
        this.record = record;
    }

    @Override
    public void onClick(final View v) {
        // Setting the index redraws nothing; the highlight follows on the next showStatistic.
        owner.selectedWeekIndex = position;
        owner.request.setRecordId(record.getID());
        owner.request.setMemberId(null);
        owner.request.setRecordType(null);
        owner.mEventCallBack.onEvent2(4,
                owner.request);
    }
}
