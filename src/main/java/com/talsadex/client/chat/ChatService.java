/*
 * Logs into the chat server as the app's current user, using that user's residentId. start returns
 * at once while a login is in progress or the connection is already up. On success it loads groups
 * and conversations and records the logged-in state through ChatSessionManager.
 */
package com.talsadex.client.chat;

import android.content.Context;
import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.talsadex.client.JkxApp;
import com.talsadex.client.UserInfo;

/**
 * 聊天连接：打开会话列表时确保已登录聊天服务器。账号是登录时记下的居民编号，密码同登录页的聊天登录（LoginHandler）。
 */
public class ChatService {

	private static ChatService instance;

	private boolean connecting;

	public static synchronized ChatService getInstance() {
		if (instance == null) {
			instance = new ChatService();
		}
		return instance;
	}

	/**
	 * 已连接或正在连接时什么也不做；没有登录过 App 时也不连接。
	 */
	public synchronized void start(Context context) {
		if (context == null || connecting || EMChatManager.getInstance().isConnected()) {
			return;
		}
		UserInfo userInfo = ((JkxApp) context.getApplicationContext()).getHelper();
		if (userInfo == null || TextUtils.isEmpty(userInfo.residentId)) {
			return;
		}
		// The flag is set before the asynchronous login and cleared on both success and error, so
		// calls made while waiting do not start a second login.
		connecting = true;
		final String userName = userInfo.residentId;
		EMChatManager.getInstance().login(userName, "123456", new EMCallBack() {
			@Override
			public void onSuccess() {
				EMGroupManager.getInstance().loadAllGroups();
				EMChatManager.getInstance().loadAllConversations();
				ChatSessionManager.getInstance().updateLoginState(true, userName);
				connecting = false;
			}

			@Override
			public void onError(int code, String message) {
				connecting = false;
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}
}
