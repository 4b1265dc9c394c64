/*
 * Android Handler for JkxSignChangeUserFragment. Message 1 shows the returned friends page in
 * ChangeUserView and ends refreshing. Message 9000 calls requestFriends on the view again. Message
 * 2 shows an error string as a toast.
 */
package com.app.client.fragment;

import android.os.Handler;
import android.os.Message;

import com.talsadex.client.rsp.obj.JkxSignFriendsList;
import com.bramerel.client.tool.ToastUtil;
import com.bramerel.client.tool.ViewHandlerUtil;
import com.talsadex.client.uiframe.ChangeUserView;

class SignChangeUserHandler extends Handler {
	final JkxSignChangeUserFragment fragment;

	SignChangeUserHandler(JkxSignChangeUserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		ViewHandlerUtil.dismissLoading();
		switch (msg.what) {
		case 1: {
			JkxSignFriendsList rsp = (JkxSignFriendsList) msg.obj;
			((ChangeUserView)fragment.uiFrame).setFriends(rsp.getPAGE());
			((ChangeUserView)fragment.uiFrame).completeRefreshing();
			break;
		}
		// The new request is issued through the view, not through the fragment.
		case 9000:{
			((ChangeUserView)fragment.uiFrame).requestFriends();
			break;
		}
		case 2: {
			String error = (String) msg.obj;
			ToastUtil.show(fragment.getActivity(), error, 0);
			break;
		}
		}
	}
}
