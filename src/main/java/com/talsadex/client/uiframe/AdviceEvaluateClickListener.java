/*
 * Handles a tap on one doctor-advice row of a HealthKindResultView. It reads that entry's ID and
 * D_ID from the view's stored result response, marks the record type as "3", and passes the bundle
 * to the view's callback as event 4.
 */
package com.talsadex.client.uiframe;

import android.os.Bundle;
import android.view.View;

import com.talsadex.client.rsp.obj.DoctorAdviceResponse;

class AdviceEvaluateClickListener implements View.OnClickListener {
				final HealthKindResultView healthKindResultView;
				final int position;
	
				/**
				 * @param healthKindResultView
				 * @param position
				 */
				AdviceEvaluateClickListener(HealthKindResultView healthKindResultView, int position) {
					this.healthKindResultView = healthKindResultView;
					this.position = position;
				}

				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					// The list is read when the tap happens, not when the listener is built, so
					// position must still be a valid index into the resultResponse list current at
					// that moment.
					bundle.putString("RECORD_ID", this.healthKindResultView.resultResponse.getmList().get(position).getID());
					bundle.putString("RECORD_TYPE", "3");
					bundle.putString("DOCTOR_ID", this.healthKindResultView.resultResponse.getmList().get(position).getD_ID());
					this.healthKindResultView.mEventCallBack.onEvent2(4, bundle);
				}
			}
