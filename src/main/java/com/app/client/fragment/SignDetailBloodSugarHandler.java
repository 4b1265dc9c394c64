/*
 * Listener for JkxSignDetailBloodSugarFragment. Message 1 shows the String result in msg.obj as a
 * toast and then calls finishIfNoFragment. Message 2 shows an error string as a toast without
 * closing.
 */
package com.app.client.fragment;

import android.os.Message;

import com.talsadex.client.activity.JkxContentActivity;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class SignDetailBloodSugarHandler implements FragmentHandler.FragmentListener {

	final  JkxSignDetailBloodSugarFragment fragment;

	SignDetailBloodSugarHandler(JkxSignDetailBloodSugarFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch (msg.what) {
		case 1: {// 请求成功
			// The success reply is itself the text to show. It is displayed before the activity is
			// asked to finish.
			String result = (String) msg.obj;

			ToastUtil.show(fragment.getActivity(), result,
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
