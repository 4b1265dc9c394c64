/*
 * Handles a tap on a period slot in DoctorDetailPage. It packs the owning page's hospitalId and
 * the doctor's DEPT_ID, together with the slot's time, period id and period, into a Diagnosis. It
 * then sends that object as event 2 to the owning page's callback.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.request.obj.Diagnosis;

class ReportItemClickListener implements View.OnClickListener {
    final DoctorDetailPage.PeriodAdapter adapter;
    final DoctorDetailPage.PeriodSlot slot;

    ReportItemClickListener(final DoctorDetailPage.PeriodAdapter adapter_,
                            final DoctorDetailPage.PeriodSlot slot_) {
        adapter = adapter_;
        slot = slot_;
    }

    @Override
    public void onClick(final View v) {
        Diagnosis bd = new Diagnosis();
        bd.setDiagnosisCode(adapter.owner.hospitalId);
        bd.setDiagnosisName(adapter.owner.doctorDetail.getDEPT_ID());
        bd.setDiagnosisDate(slot.getTime());
        bd.setDiagnosisType(slot.getPeriodId());
        bd.setDiagnosisDoctor(slot.getPeriod());

        adapter.owner.mEventCallBack
                .onEvent2(2,
                        bd);
    }
}
