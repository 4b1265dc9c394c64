/*
 * Listener for JkxSignAddBloodSugarPressureRecordFragment. Message 1 shows a fixed success text
 * and calls finishIfNoFragment without reading msg.obj. Message 2 shows the error string carried
 * in msg.obj.
 */
package com.app.client.fragment;

import android.os.Message;

import com.talsadex.client.activity.JkxContentActivity;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class SignAddBloodSugarRecordHandler implements FragmentHandler.FragmentListener {

	final JkxSignAddBloodSugarPressureRecordFragment fragment;

	SignAddBloodSugarRecordHandler(JkxSignAddBloodSugarPressureRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch (msg.what) {
		// Every message 1 is treated as success, because no response body is checked here.
		case 1: {// 请求成功
			ToastUtil.show(fragment.getActivity(), "血糖记录添加成功!",
					0);
			((JkxContentActivity)fragment.getActivity()).finishIfNoFragment();
			break;
		}
		case 2:

			// 获取错误信息
			String error = (String) msg.obj;
			ToastUtil.show(fragment.getActivity(), error,
					0);
			break;
		}
	}

}
