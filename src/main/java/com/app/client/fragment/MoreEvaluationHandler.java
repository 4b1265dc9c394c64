/*
 * Handles replies for the evaluation list fragment. Code 1 carries a
 * JkxSignDoctorEvaluationResponseList whose list goes to EvaluationListView before its refresh is
 * ended, 9000 calls search, and 2 shows an error text.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.rsp.obj.JkxSignDoctorEvaluationResponseList;
import com.talsadex.client.uiframe.EvaluationListView;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class MoreEvaluationHandler extends Handler{
	final JkxSignMoreEvaluationFragment fragment;
	
	MoreEvaluationHandler(JkxSignMoreEvaluationFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.hideLoading();
		switch (msg.what) {
		case 2:
			String error = (String)msg.obj;
			ToastUtil.showToast(fragment.getActivity(), error, Toast.LENGTH_SHORT);
			break;
		case 9000:
			((EvaluationListView)(fragment.uiFrame)).search();
			break;
		case 1:
			// setEvaluations runs before finishRefresh, so the refresh ends with the new list
			// already handed to the view.
			JkxSignDoctorEvaluationResponseList evalResponse = (JkxSignDoctorEvaluationResponseList) msg.obj;
			((EvaluationListView)(fragment.uiFrame)).setEvaluations(evalResponse.getmList());
			((EvaluationListView)(fragment.uiFrame)).finishRefresh();
			break;
		default:
			break;
		}
	}
}
