/*
 * Android Handler that reports two results for JkxSignBloodPressureResultFragment through toasts
 * built from string resources. Message 185 uses the deleted_fail and deleted_success strings and,
 * on success, closes through finishIfNoFragment. Message 187 uses send_fail and send_success and
 * keeps the screen open. Message 2 shows an error string, and the loading indicator is dismissed
 * first.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class SignBloodPressureResultHandler extends Handler {
	final JkxSignBloodPressureResultFragment fragment;

	SignBloodPressureResultHandler(JkxSignBloodPressureResultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch (msg.what) {
		case 185: {// 请求成功
			JkxSignResultResponse response = (JkxSignResultResponse) msg.obj;
			// A null response or RESULT "0" counts as failure and returns. Only "1" counts as
			// success; any other value shows no toast at all.
			if (response == null || "0".equals(response.getRESULT())) {
				ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.deleted_fail),
						0);
				return;
			}
			if("1".equals(response.getRESULT())){
				ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.deleted_success),
						0);
				((JkxContentActivity)fragment.getActivity()).finishIfNoFragment();
			}
			break;
		}
		case 187: {// 请求成功
			JkxSignResultResponse response = (JkxSignResultResponse) msg.obj;
			if (response == null || "0".equals(response.getRESULT())) {
				ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.send_fail),
						0);
				return;
			}
			// Success here only shows a toast. Unlike message 185, finishIfNoFragment is not
			// called.
			if("1".equals(response.getRESULT())){
				ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.send_success),
						0);
			}
			break;
		}
		case 2:
			String error = (String) msg.obj;
			ToastUtil.show(fragment.getActivity(), error, 0);
			break;
		}
	}
}
