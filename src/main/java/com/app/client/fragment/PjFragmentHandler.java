/*
 * Handles the result of submitting a rating. On success (1) it switches the activity to fragment
 * 62 and toasts the message in msg.obj; on failure (2) it only toasts that message.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class PjFragmentHandler extends Handler {
	final JkxPjFragment fragment;
    PjFragmentHandler(JkxPjFragment fragment) {
        this.fragment = fragment;
    }
	@Override
	public void handleMessage(Message msg) {
		//清除等待框
		ViewHandlerUtil.dismissLoading();
		
		//根据消息类型，处理消息
		switch (msg.what) {
		case 1://提交评价成功
			 ((JkxContentActivity) fragment.getActivity()).showFragment(62, null);
			 // The success text also comes from msg.obj, so the sender supplies the message for
			 // both outcomes.
			 ToastUtil.showToast(fragment.getActivity(), (String)msg.obj, Toast.LENGTH_SHORT);
			break;
		case 2://提交评价失败
			//提示错误信息
			 ToastUtil.showToast(fragment.getActivity(), (String)msg.obj, Toast.LENGTH_SHORT);
			break;
		}	
	}
	
}
