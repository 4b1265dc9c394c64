/*
 * Emits event 2 on the result page's callback when an advice row's evaluate button is tapped,
 * sending record type "2" with the record ID and doctor ID of the advice at the stored position,
 * read from page.result at tap time.
 */
package com.talsadex.client.uiframe;

import android.os.Bundle;
import android.view.View;

class EvaluateClickListener3 implements android.view.View.OnClickListener
{

    final BloodSugarResultPage page;
    final int position;

    EvaluateClickListener3(BloodSugarResultPage page, int position)
    {
    	this.page = page;
    	this.position = position;
    }

    public void onClick(View viewevalate)
    {
    	Bundle evaluateBundle = new Bundle();
        evaluateBundle.putString("RECORD_ID", this.page.result.getmList().get(this.position).getID());
        evaluateBundle.putString("RECORD_TYPE", "2");
        evaluateBundle.putString("DOCTOR_ID", page.result.getmList().get(this.position).getD_ID());
        this.page.mEventCallBack.onEvent2(2, evaluateBundle);
    }
}
