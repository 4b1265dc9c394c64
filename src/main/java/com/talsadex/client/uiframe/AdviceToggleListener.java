/*
 * Expands or collapses the doctor advice rows under one history record, keeping the open state in
 * the record's IS_POPUPOUT string. When that reads "false", one row per advice is inflated into
 * the container and filled with the doctor name, the advice text and an evaluation button wired to
 * AdviceEvaluateListener. Any other value removes every child of the container and sets the state
 * back to "false". The state lives on the history object, so it stays with that record rather than
 * with the listener.
 */
package com.talsadex.client.uiframe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.talsadex.client.R;
import com.talsadex.client.rsp.obj.ADVICEResponse;
import com.talsadex.client.rsp.obj.HISTORYResponse;

class AdviceToggleListener implements View.OnClickListener {
	
	final BloodSugarStatisticView owner;
	final HISTORYResponse history;
	final TextView toggleLabel;
	final int adviceCount;
	final ViewGroup container;
	
	AdviceToggleListener(BloodSugarStatisticView owner, HISTORYResponse history, TextView toggleLabel, int adviceCount, ViewGroup container){
		this.owner = owner;
		this.history = history;
		this.toggleLabel = toggleLabel;
		this.adviceCount = adviceCount;
		this.container = container;
	}

	@Override
	public void onClick(View v) {
		if (history.getIS_POPUPOUT().equals("false")) {
			toggleLabel.setText(owner.mContext.getResources().getString(R.string.shrink));
			// adviceCount must not exceed the size of the history's advice list, because each
			// advice is fetched with get(j).
			for (int j = 0; j < adviceCount; j++) {
				history.setIS_POPUPOUT("true");
				View adviceView = LayoutInflater.from(owner.mContext).inflate(R.layout.doctor_advice_item, null);

				container.addView(adviceView);
				ADVICEResponse advice = history.getADVICEList().get(j);

				((TextView) adviceView.findViewById(R.id.tv_doctor_name)).setText(advice.getD_NAME() + " " + owner.mContext.getResources().getString(R.string.doctor));
				((TextView) adviceView.findViewById(R.id.tv_ask)).setVisibility(View.GONE);
				((TextView) adviceView.findViewById(R.id.tv_doctor_advice)).setText(advice.getADVICE());
				// Evaluation
				Button bt_evaluation = (Button) adviceView.findViewById(R.id.bt_evaluation);
				bt_evaluation.setOnClickListener(new AdviceEvaluateListener(AdviceToggleListener.this, advice));
				// Advice that has already been evaluated keeps its listener, but the button is
				// made unclickable, so it raises no event.
				if ("1".equals(advice.getE_STATUS())) {
					bt_evaluation.setText(owner.mContext.getResources().getString(R.string.already_pingjia));
					bt_evaluation.setBackgroundResource(R.drawable.bg_shap_button_5);
					bt_evaluation.setFocusable(false);
					bt_evaluation.setClickable(false);
				}
			}
		} else {
			toggleLabel.setText(owner.mContext.getResources().getString(R.string.open));
			history.setIS_POPUPOUT("false");
			container.removeAllViews();
		}
	}

}
