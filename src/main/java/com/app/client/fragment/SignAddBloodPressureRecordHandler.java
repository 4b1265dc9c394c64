/*
 * Android Handler that reports the outcome of the add request made by
 * JkxSignAddBloodPressureRecordFragment. Message 1 carries a JkxSignResultResponse, and the toast
 * texts come from the add_fail and add_success string resources. Message 2 shows an error string.
 * The loading indicator is dismissed before any of this.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.R;
import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxSignResultResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class SignAddBloodPressureRecordHandler extends Handler {
	final JkxSignAddBloodPressureRecordFragment fragment;

	SignAddBloodPressureRecordHandler(JkxSignAddBloodPressureRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch (msg.what) {
		case 1: {// 请求成功
			JkxSignResultResponse response = (JkxSignResultResponse) msg.obj;
			if (response == null) {
				ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.add_fail),
						0);
				return;
			}
			
			// "0" and a null response both show add_fail and return. Only "1" shows add_success
			// and calls finishIfNoFragment. Any other RESULT value falls through without a toast.
			if("0".equals(response.getRESULT())){
				ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.add_fail),
						0);
				return;
			}else if("1".equals(response.getRESULT())){
				ToastUtil.show(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.add_success),
						0);
				((JkxContentActivity)fragment.getActivity()).finishIfNoFragment();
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
