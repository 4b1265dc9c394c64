/*
 * Receives the outcome of the chat SDK login started for the hospital list fragment. On success it
 * loads groups and conversations and then asks JkxMainActivity to switch pages, with the route
 * depending on fragment.isLoginRunning(). Errors are passed on to fragment.onError.
 */
package com.app.client.fragment;

import android.os.Bundle;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.talsadex.client.activity.JkxMainActivity;
import com.bramerel.client.tool.ViewHandlerUtil;

/**
 * Chat login callback. On error the fragment's onError hides the loading indicator and shows the message.
 */
class HospitalListLoginCallback implements EMCallBack {

	final JkxSignHospitalListFragment fragment;
	
	HospitalListLoginCallback(JkxSignHospitalListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess() {
		ViewHandlerUtil.hideLoading();
		// 加载所有会话到内存
		EMGroupManager.getInstance().loadAllGroups();
		// Groups and then conversations are loaded, both before handleFragmentAction is called.
		EMChatManager.getInstance().loadAllConversations();

		// With a login running, 144 is passed directly as the argument. Otherwise code 2 is used,
		// and 144 travels in a Bundle under "Page".
		if (fragment.isLoginRunning()) {
			((JkxMainActivity)fragment.getActivity()).handleFragmentAction(998, 144, null);
		} else {
			Bundle bundle = new Bundle();
			bundle.putInt("Page", 144);
			((JkxMainActivity)fragment.getActivity()).handleFragmentAction(998, 2, bundle);
		}
	}

	@Override
	public void onProgress(int progress, String status) {
		
	}

	@Override
	public void onError(int code, String message) {
		// 交给 fragment.onError：经 handler 关掉加载提示并提示错误
		fragment.onError(code, message);
	}
}
