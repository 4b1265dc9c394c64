/*
 * Handles a rating submission result. Success (1) shows fragment 62, toasts msg.obj and then calls
 * resumeFragment on the activity; failure (2) only toasts the error text.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;

class PjFragmentsHandler extends Handler {
	final JkxPjFragments fragment;
    PjFragmentsHandler(JkxPjFragments fragment) {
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
			 ToastUtil.showToast(fragment.getActivity(), (String)msg.obj, Toast.LENGTH_SHORT);
			 ((JkxContentActivity) fragment.getActivity()).resumeFragment();
			break;
		case 2://提交评价失败
			//提示错误信息
			ToastUtil.showToast(fragment.getActivity(), (String)msg.obj, Toast.LENGTH_SHORT);
			
			break;
		}	
	}
	
}
