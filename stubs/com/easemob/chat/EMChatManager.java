// Stand-in for the Easemob chat SDK 2.x's com.easemob.chat.EMChatManager. There is no chat
// server: login succeeds for any non-empty user name and password and marks the client
// connected; conversations and their messages live in memory for the life of the process.
// Callbacks are made on the calling thread (the app's callbacks hand their work to handlers).
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class EMChatManager {

	/** 用户名或密码错误（SDK 的 INVALID_PASSWORD_USERNAME） */
	static final int ERROR_INVALID_USER = -1005;

	private static final EMChatManager INSTANCE = new EMChatManager();

	private final Map<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
	private final Map<EMEventListener, List<EMNotifierEvent.Event>> listeners =
			new Hashtable<EMEventListener, List<EMNotifierEvent.Event>>();
	private boolean connected;

	private EMChatManager() {
	}

	public static EMChatManager getInstance() {
		return INSTANCE;
	}

	public boolean isConnected() {
		return connected;
	}

	public void login(String userName, String password, EMCallBack callback) {
		if (userName == null || userName.trim().length() == 0 || password == null || password.length() == 0) {
			connected = false;
			if (callback != null) {
				callback.onError(ERROR_INVALID_USER, "invalid user or password");
			}
			return;
		}
		connected = true;
		if (callback != null) {
			callback.onSuccess();
		}
	}

	/** 会话都在内存里，无需从本地数据库加载 */
	public void loadAllConversations() {
	}

	public int getUnreadMsgsCount() {
		int count = 0;
		for (EMConversation conversation : conversations.values()) {
			count += conversation.getUnreadMsgCount();
		}
		return count;
	}

	public Map<String, EMConversation> getAllConversations() {
		return conversations;
	}

	public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
		if (listener != null) {
			listeners.put(listener, new ArrayList<EMNotifierEvent.Event>(Arrays.asList(events)));
		}
	}

	public void unregisterEventListener(EMEventListener listener) {
		if (listener != null) {
			listeners.remove(listener);
		}
	}
}
