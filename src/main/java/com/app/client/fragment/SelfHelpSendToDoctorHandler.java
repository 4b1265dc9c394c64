/*
 * Android Handler that reports the outcome of the send request made by
 * JkxSelfHelpSendToDoctorFragment. Message 234 carries a JkxSignResultResponse, and its RESULT
 * string decides which toast appears. Message 2 carries an error text that is shown as a toast.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class SelfHelpSendToDoctorHandler extends Handler {
	final JkxSelfHelpSendToDoctorFragment fragment;

	SelfHelpSendToDoctorHandler(JkxSelfHelpSendToDoctorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch (msg.what) {
		case 234: {// 请求成功
			JkxSignResultResponse response = (JkxSignResultResponse) msg.obj;
			if (response == null) {
				ToastUtil.show(fragment.getActivity(), "发送失败!",
						0);
				return;
			}
			
			// RESULT "0" or a null response shows the failure toast. RESULT "1" calls
			// finishIfNoFragment and then shows the success toast. Any other value shows nothing.
			if("0".equals(response.getRESULT())){
				ToastUtil.show(fragment.getActivity(), "发送失败!",
						0);
				return;
			}else if("1".equals(response.getRESULT())){
				((JkxContentActivity)fragment.getActivity()).finishIfNoFragment();
				ToastUtil.show(fragment.getActivity(), "发送成功",
						0);
			}
			break;
		}
		case 2:

			// 获取错误信息
			String error = (String) msg.obj;
			ToastUtil.show(fragment.getActivity(), error, 0);
			break;
		}
	}

}
