/*
 * Reports the outcome of a feedback submission on the fragment's FeedbackView. Success shows a
 * fixed success string and clears the input; failure shows the error text from msg.obj.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.R;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.FeedbackView;

/**
 * 公告Handler
 *
 */
class NoticeFragmentHandler extends Handler {
	
	final JkxNoticeFragment fragment;
	
	NoticeFragmentHandler(JkxNoticeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		//清除等待框
		ViewHandlerUtil.dismissLoading();
		
		//根据消息类型，处理消息
		switch (msg.what) {
		case 1://提交反馈意见成功
			//提示成功
			Toast.makeText(
					fragment.getActivity(), 
					fragment.getActivity().getResources().getString(R.string.fankui_content_success), 
					Toast.LENGTH_SHORT).show();
			//清空输入内容
			((FeedbackView) fragment.uiFrame).clearInput();
			
			break;
		case 2://提交反馈意见失败
			//获取错误信息
			String msgStr = (String) msg.obj;
			// A null or blank message (for example "  ", which trims to length 0) falls back to
			// the generic network-error string, so the toast is never empty.
			if(msgStr==null || msgStr.trim().length()<1) {
				msgStr = fragment.getActivity().getResources().getString(R.string.networkException_and_tryAgain);
			}
			//提示错误信息
			Toast.makeText(fragment.getActivity(), msgStr, Toast.LENGTH_SHORT).show();
			
			break;
		}
	}
	
}
