/*
 * Toggles the doctor-advice list under one week-report row. The first click inflates one
 * doctor_advice_item per advice of the record into the given container, and the next click clears
 * the container. The open or closed state is kept on the HISTORYResponse itself as the string
 * "true" or "false", not in the listener. The passed-in label switches between the shrink and open
 * strings. Each inflated item gets an EvaluationClickListener that reaches back through this
 * listener to the owning view's event callback.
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

/*医生建议列表*/
class AdviceToggleClickListener implements View.OnClickListener {
    final BloodPressureStatisticView owner;
    final HISTORYResponse record;
    final TextView toggleText;
    /**
     * Number of advice items to inflate, read from the advice list size when the row was built. It
     * indexes getADVICEList() on each open.
     */
    final int adviceCount;
    final ViewGroup adviceContainer;

    AdviceToggleClickListener(BloodPressureStatisticView owner, HISTORYResponse record, TextView toggleText, int adviceCount, ViewGroup adviceContainer) {
        this.owner = owner;
        this.record = record;
        this.toggleText = toggleText;
        this.adviceCount = adviceCount;
        this.adviceContainer = adviceContainer;
    }

    @Override
    public void onClick(View v) {
        // Only the exact string "false" opens the list; any other value, including "true", takes
        // the closing branch.
        if (record.getIS_POPUPOUT().equals("false")) {
            toggleText.setText(owner.mContext.getResources().getString(R.string.shrink));

            for (int i = 0; i < adviceCount; i++) {
                record.setIS_POPUPOUT("true");

                View doctor_advice_view = LayoutInflater.from(owner.mContext).inflate(
                        R.layout.doctor_advice_item, null);

                // Inflating with a null parent leaves the container to supply layout params when
                // the item is added here, before its fields are filled.
                adviceContainer.addView(doctor_advice_view);
                ADVICEResponse advice = record.getADVICEList().get(i);

                ((TextView) doctor_advice_view.findViewById(R.id.tv_doctor_name))
                        .setText(advice.getD_NAME() + " " + owner.mContext.getString(R.string.doctor));
                ((TextView) doctor_advice_view.findViewById(R.id.tv_ask)).setVisibility(View.GONE);
                ((TextView) doctor_advice_view
                        .findViewById(R.id.tv_doctor_advice)).setText(advice
                        .getADVICE());
                Button evaluation = (Button) doctor_advice_view
                        .findViewById(R.id.bt_evaluation);
                evaluation.setOnClickListener(new EvaluationClickListener(this, advice));
                String e_status = advice.getE_STATUS();
                // An advice with E_STATUS "1" gets the already-evaluated text and background.
                // setClickable(false) has to come after setOnClickListener, because setting a
                // listener makes the view clickable again.
                if ("1".equals(e_status)) {
                    evaluation.setText(owner.mContext.getResources().getString(R.string.already_pingjia));
                    evaluation.setBackgroundResource(R.drawable.bg_shap_button_5);
                    evaluation.setFocusable(false);
                    evaluation.setClickable(false);
                }
            }

        } else {
            toggleText.setText(owner.mContext.getResources().getString(R.string.open));
            record.setIS_POPUPOUT("false");

            // Removing every child means a later open starts from an empty container, so items are
            // not duplicated across toggles.
            adviceContainer.removeAllViews();

        }

    }

}
