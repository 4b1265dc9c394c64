/*
 * Drives the cancel-signing screen from posted messages: what 180 fills the CancelDoctorView with
 * cancellation reasons, what 181 carries the result of the cancel request, what 2 shows a given
 * text and what 9000 makes the view go back. Loading is dismissed first for every message.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxCancelSignReasonResponseList;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.CancelDoctorView;

class CancelSignDoctorHandler extends Handler {
	final JkxCancelSignDoctorFragment fragment;

	CancelSignDoctorHandler(JkxCancelSignDoctorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		ViewHandlerUtil.dismissLoading();
		switch (message.what) {
		case 180:
			// The reasons list goes to the view unchanged; message.obj must be a non-null
			// JkxCancelSignReasonResponseList.
			JkxCancelSignReasonResponseList reasonList = (JkxCancelSignReasonResponseList) message.obj;
			((CancelDoctorView)fragment.uiFrame).setReasons(reasonList.getmList());
			break;
		// 签约医生
		case 181:
			// A null result shows the failure toast and breaks out before RESULT is read.
			JkxSignResultResponse signResult = (JkxSignResultResponse) message.obj;
			// 解约失败
			if (signResult == null) {
				ToastUtil.show(fragment.getActivity(), "解约失败!", Toast.LENGTH_SHORT);
				break;
			}
			// Only "0" and "1" are handled; any other RESULT shows no toast and leaves the screen
			// open.
			if("0".equals(signResult.getRESULT())){
				ToastUtil.show(fragment.getActivity(), "解约失败!", Toast.LENGTH_SHORT);
			} 
			// finishIfNoFragment runs before the view hands the cancelled doctor to the listener and
			// the success toast.
			if("1".equals(signResult.getRESULT())){
				((JkxContentActivity) fragment.getActivity()).finishIfNoFragment();
				// 刷新前页
				((CancelDoctorView)fragment.uiFrame).submitCancel(fragment.listener);
				// 解约成功!
				ToastUtil.show(fragment.getActivity(), "解约成功!", Toast.LENGTH_SHORT);
			}
			break;
		case 2:
			ToastUtil.show(fragment.getActivity(), (String) message.obj, Toast.LENGTH_SHORT);
			break;
		case 9000:
			((CancelDoctorView)fragment.uiFrame).goBack();
			break;
		}
	}
}
