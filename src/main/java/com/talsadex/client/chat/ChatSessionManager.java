/*
 * Only forwards login state to ChatManager, so both entry points report the same flag.
 */
package com.talsadex.client.chat;

/**
 * 聊天会话状态的入口，状态保存在 ChatManager 中。
 */
public class ChatSessionManager {

	private static ChatSessionManager instance;

	public static synchronized ChatSessionManager getInstance() {
		if (instance == null) {
			instance = new ChatSessionManager();
		}
		return instance;
	}

	public void updateLoginState(boolean loggedIn, String userName) {
		ChatManager.getInstance().setLoginState(loggedIn, userName);
	}
}
