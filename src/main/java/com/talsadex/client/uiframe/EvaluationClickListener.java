/*
 * Starts an evaluation of one doctor's advice. On click it packs the parent record's ID, record
 * type "5" and the advice's doctor ID into a Bundle. It sends that Bundle as event 6 through the
 * owning statistics view's callback, reached via the toggle listener.
 */
package com.talsadex.client.uiframe;

import android.os.Bundle;
import android.view.View;

import com.talsadex.client.rsp.obj.ADVICEResponse;

/**
 * 去评价点击事件
 */

class EvaluationClickListener implements View.OnClickListener {
    final AdviceToggleClickListener owner;
    final ADVICEResponse advice;

    EvaluationClickListener(AdviceToggleClickListener owner, ADVICEResponse advice) {
        this.owner = owner;
        this.advice = advice;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("RECORD_ID", owner.record.getID());
        bundle.putString("RECORD_TYPE", "5");
        bundle.putString("DOCTOR_ID", advice.getD_ID());
        owner.owner.mEventCallBack.onEvent2(
                6, bundle);
    }

}
