/*
 * Handles results for the message detail fragment. Code 3 shows a fixed success toast and lets the
 * hosting JkxContentActivity finish when no fragment remains. Code 2 toasts the error string.
 */
package com.app.client.fragment;

import android.os.Message;
import android.widget.Toast;

import com.talsadex.client.activity.JkxContentActivity;
import com.bramerel.client.tool.ViewHandlerUtil;

/**
 * Listener class
 */
class MessageDetailListener implements MessageHandlers.MessageListener{

	/**
	 * Fragment
	 */
	final JkxMessageDetailFragment fragment;
	
	/**
	 * Listener constructor
	 * @param f Fragment
	 */
	MessageDetailListener(JkxMessageDetailFragment f){
		this.fragment = f;
		
	}
	@Override
	public void onMessage(Message msg) {
		
		ViewHandlerUtil.dismissProgressDialog();
		
		switch (msg.what){
		case 3:
			Toast.makeText(fragment.getActivity(), "修改个人信息成功",
					Toast.LENGTH_SHORT).show();
			((JkxContentActivity)fragment.getActivity()).finishIfNoFragment();
			break;
		case 2:
			Toast.makeText(fragment.getActivity(), (String)msg.obj,
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

}
