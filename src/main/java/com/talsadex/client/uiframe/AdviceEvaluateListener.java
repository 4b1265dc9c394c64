/*
 * Handles a tap on one advice's evaluation button: it puts the parent history record's ID, a fixed
 * record type "4" and the advice's doctor ID into a Bundle, then raises event 6 through the owning
 * view's callback.
 */
package com.talsadex.client.uiframe;

import android.os.Bundle;
import android.view.View;

import com.talsadex.client.rsp.obj.ADVICEResponse;

class AdviceEvaluateListener implements View.OnClickListener {
	
	final AdviceToggleListener parent;
	final ADVICEResponse advice;
	
	AdviceEvaluateListener(AdviceToggleListener parent, ADVICEResponse advice){
		this.parent = parent;
		this.advice = advice;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("RECORD_ID", parent.history.getID());
		bundle.putString("RECORD_TYPE", "4");
		bundle.putString("DOCTOR_ID", advice.getD_ID());
	
		parent.owner.mEventCallBack.onEvent2(6, bundle);
	}
}
