/*
 * Chat-login callback. On success it loads all groups and then all conversations into the chat
 * library's memory; errors and progress are ignored.
 */
package com.app.client.fragment;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

/**
 * 登录成功后聊天登录（JkxLoginFragment.loginChat）的回调：聊天登录成功后把群组和会话载入内存，
 * 之后各页面显示的未读消息数才有数据。登录页不等聊天结果，失败时什么也不做。
 */
class ShowUnreadRunnable implements EMCallBack {

	final JkxLoginFragment fragment;

	ShowUnreadRunnable(JkxLoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess() {
		// 加载所有群聊
		EMGroupManager.getInstance().loadAllGroups();
		// 加载所有会话
		EMChatManager.getInstance().loadAllConversations();
	}

	/**
	 * On failure nothing is loaded, so groups and conversations stay out of memory.
	 */
	@Override
	public void onError(int code, String message) {
	}

	@Override
	public void onProgress(int progress, String status) {
	}
}
