// Stand-in for the Easemob chat SDK 2.x's com.easemob.chat.EMChatManager. There is no chat
// server: login succeeds for any non-empty user name and password and marks the client
// connected; accounts created with createAccountOnServer, conversations and their messages live
// in memory for the life of the process. A sent message is stored in its conversation and
// reported sent; nobody answers it. Callbacks and events are delivered on the calling thread
// (the app's callbacks hand their work to handlers).
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;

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
	private final Map<String, String> accounts = new Hashtable<String, String>();
	private boolean connected;
	private String currentUser;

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
		// The accounts map is never consulted, so a name never registered, or registered with
		// another password, still logs in; the real server checks the pair.
		connected = true;
		currentUser = userName;
		if (callback != null) {
			callback.onSuccess();
		}
	}

	/** 当前登录的账号，未登录时为 null */
	public String getCurrentUser() {
		return currentUser;
	}

	/** 注册聊天账号；账号或密码为空、账号已存在时抛出 EaseMobException */
	public void createAccountOnServer(String userName, String password) throws EaseMobException {
		if (userName == null || userName.trim().length() == 0 || password == null || password.length() == 0) {
			throw new EaseMobException("invalid user or password");
		}
		synchronized (accounts) {
			if (accounts.containsKey(userName)) {
				throw new EaseMobException("user already exists");
			}
			accounts.put(userName, password);
		}
	}

	/** 和 username 的会话，没有时新建一个空会话 */
	public EMConversation getConversation(String userName) {
		synchronized (conversations) {
			EMConversation conversation = conversations.get(userName);
			if (conversation == null) {
				conversation = new EMConversation(userName, EMConversation.EMConversationType.Chat);
				conversations.put(userName, conversation);
			}
			return conversation;
		}
	}

	/** 把消息存进它所属的会话（发送的按接收方，收到的按发送方） */
	public void saveMessage(EMMessage message) {
		String peer = message.direct == EMMessage.Direct.RECEIVE ? message.getFrom() : message.getTo();
		if (peer == null) {
			return;
		}
		getConversation(peer).addMessage(message);
		notifyListeners(message.direct == EMMessage.Direct.RECEIVE
				? EMNotifierEvent.Event.EventNewMessage : EMNotifierEvent.Event.EventConversationListChanged);
	}

	/** 没有连接时以错误结束；否则存入会话并报告发送成功 */
	public void sendMessage(EMMessage message, EMCallBack callback) {
		if (!connected) {
			if (callback != null) {
				callback.onError(-1, "not connected");
			}
			return;
		}
		saveMessage(message);
		if (callback != null) {
			callback.onSuccess();
		}
	}

	private void notifyListeners(EMNotifierEvent.Event event) {
		List<EMEventListener> targets = new ArrayList<EMEventListener>();
		synchronized (listeners) {
			for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : listeners.entrySet()) {
				if (entry.getValue().contains(event)) {
					targets.add(entry.getKey());
				}
			}
		}
		for (EMEventListener listener : targets) {
			listener.onEvent(new EMNotifierEvent(event));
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
