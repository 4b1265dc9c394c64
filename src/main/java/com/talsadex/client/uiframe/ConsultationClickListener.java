/*
 * Keeps the template and an index rather than the item, so the FUNCTION list is read at tap time.
 * The position must still be valid in that list, or get throws. The function code is passed
 * unchanged to the home view's dispatchMenuAction.
 */
package com.talsadex.client.uiframe;

import android.view.View;

import com.talsadex.client.rsp.obj.JkxConsultationDynamicResponse;
import com.talsadex.client.rsp.obj.JkxHomeTemplateBean;

/**
 * 家庭医生首页动态功能模块的点击：按模块的功能编码打开对应页面。
 */
class ConsultationClickListener implements View.OnClickListener {
	final JkxHomeTemplateBean template;
	final int position;
	final JkxFamilyDoctorHomeView homeView;

	ConsultationClickListener(JkxFamilyDoctorHomeView homeView, JkxHomeTemplateBean template, int position) {
		this.homeView = homeView;
		this.template = template;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		JkxConsultationDynamicResponse item = template.getFUNCTION().get(position);
		homeView.dispatchMenuAction(item.getFUNCTION_CODE());
	}
}
