/*
 * Forwards a tap on one doctor's ask control to the result page's event callback as event 6, with
 * a Bundle holding that advice's doctor ID and name under the keys userId and userName.
 */
package com.talsadex.client.uiframe;

import android.os.Bundle;
import android.view.View;

import com.talsadex.client.rsp.obj.DoctorAdviceResponse;

class AskDoctorClickListener implements android.view.View.OnClickListener
{

    final BloodSugarResultPage page;
    final DoctorAdviceResponse advice;

    AskDoctorClickListener(BloodSugarResultPage page, DoctorAdviceResponse advice)
    {
    	this.page = page;
    	this.advice = advice;
    }

    public void onClick(View viewclick)
    {
    	Bundle bundleDoctor = new Bundle();
        bundleDoctor.putString("userId", this.advice.getD_ID());
        bundleDoctor.putString("userName", this.advice.getD_NAME());
        this.page.mEventCallBack.onEvent2(6, bundleDoctor);
    }
}
