/*
 * Listener for JkxSelfHelpExaminationDetailFragment. What 1 receives a blood sugar list reply,
 * what 2 toasts the error text, and what 9000 asks the ExaminationDetailView for the report page
 * again, with an empty string and false.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxQueryBloodSugarResponseList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.ExaminationDetailView;

class SelfHelpDetailCallback implements FragmentCallbacks.FragmentListener {

	final JkxSelfHelpExaminationDetailFragment fragment;

	SelfHelpDetailCallback(JkxSelfHelpExaminationDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message msg) {
		// Dismissed before the switch, so even the early return in case 1 leaves no indicator
		// open.
		ViewHandlerUtil.dismissProgress(); 
		switch (msg.what) {
		case 1: // 获取血糖数据
			JkxQueryBloodSugarResponseList bloodsugarResult = (JkxQueryBloodSugarResponseList) msg.obj;
			if (bloodsugarResult == null) {
				return; 
			}
			break;
		case 2: // 请求失败
			ToastUtil.show(fragment.getActivity(), 
					(String) msg.obj, Toast.LENGTH_SHORT);
			break;
		case 9000: // session过期重新登录成功后，再次去请求
			((ExaminationDetailView) fragment.uiFrame).requestReportPage(
					"", false);
			break;
		}
	}

}
