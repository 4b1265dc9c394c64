/*
 * Handles results of submitting an evaluation. Code 194 with a response shows a fixed success
 * toast and finishes the content activity when no fragment remains. Code 1 toasts the error
 * string. Code 9000 shows the message stored on the fragment and then clears those fields.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.activity.JkxContentActivity;
import com.talsadex.client.rsp.obj.JkxMessagePjResponse;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.MessagePjView;

/**
 * 发送评价的handler
 *
 */
class MessagePjHandler extends Handler{

	/**
	 * Fragment
	 */
	final JkxMessagePjFragmnet fragment;
	
	/**
	 * Construction
	 * @param f Fragment
	 */
	MessagePjHandler(JkxMessagePjFragmnet f){
		this.fragment = f;
		
	}
	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {
		case 194:
			// Only codes 194 and 1 close the progress dialog; the 9000 path leaves it untouched.
			ViewHandlerUtil.dismissProgressDialog();
			JkxMessagePjResponse obj = (JkxMessagePjResponse) msg.obj;
			if(obj!=null){
				ToastUtil.show(fragment.getActivity(), "评价提交成功", 0);
				((JkxContentActivity) fragment.getActivity()).finishIfNoFragment();
			}
			
			break;
		case 1:
			ViewHandlerUtil.dismissProgressDialog();
			ToastUtil.show(fragment.getActivity(), (String)msg.obj, 0);
			break;
			
		case 9000:
			((MessagePjView)fragment.uiFrame).showMessage(fragment.msgTime, fragment.msgContent, fragment.msgUserName);
			// The three fields are cleared after being shown, so a repeated 9000 passes nulls
			// rather than the old values.
			fragment.msgTime = null;
			fragment.msgContent = null;
			fragment.msgUserName = null;
			break;
			
		default:
			break;
		}
		
	}
}
