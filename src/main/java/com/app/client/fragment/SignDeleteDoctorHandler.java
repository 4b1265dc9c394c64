/*
 * Android Handler for JkxSignDeleteDoctorFragment that dismisses the loading indicator and, for
 * message 1 or 2, shows the String in msg.obj as a toast.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class SignDeleteDoctorHandler  extends Handler {
	final JkxSignDeleteDoctorFragment fragment;

	SignDeleteDoctorHandler(JkxSignDeleteDoctorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch (msg.what) {
		// Both codes share one path, so a returned message and an error text are shown in the same
		// way.
		case 1:
		case 2:

			// 显示返回信息
			String text = (String) msg.obj;
			ToastUtil.show(fragment.getActivity(), text,
					0);
			break;
		}
	}
}
