/*
 * Turns a tap on one entry of a home template's function list into a call that opens that function
 * on the consultation view. The list entry is read only when the tap happens, so it reflects the
 * list as it stands then.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.rsp.obj.JkxConsultationDynamicResponse;
import com.talsadex.client.rsp.obj.JkxHomeTemplateBean;

class ConsultationClickListener2 implements View.OnClickListener{
	final JkxHomeTemplateBean template;
	final int position;
	final JkxMedicalCareConsultationView consultationView;
	ConsultationClickListener2(JkxMedicalCareConsultationView consultationView,JkxHomeTemplateBean template,int position){
		this.consultationView=consultationView;
		this.template=template;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		// The position given at construction indexes the template's FUNCTION list, and its
		// FUNCTION_CODE is the only value passed on to openFunction.
		JkxConsultationDynamicResponse item = template.getFUNCTION().get(position);
		String functionCode = item.getFUNCTION_CODE();
		consultationView.openFunction(functionCode);
	}
}
