/*
 * Keeps one instance tied to the application context and registers chat accounts on a worker
 * thread. It reports back through a Message sent to the caller's handler.
 */
package com.talsadex.client.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

/**
 * 聊天账号助手：聊天登录报账号不可用时在聊天服务器上注册账号。结果发给调用方的 handler：
 * 200 注册成功（调用方随后重新登录），300 注册失败，obj 为提示文字。
 */
public class ChatAccountHelper {

	public static final int MSG_REGISTERED = 200;
	public static final int MSG_REGISTER_FAILED = 300;

	private static ChatAccountHelper instance;

	private final Context context;

	private ChatAccountHelper(Context context) {
		this.context = context;
	}

	public static synchronized ChatAccountHelper getInstance(Context context) {
		if (instance == null) {
			// Only the application context is stored, so the singleton holds no activity; the
			// context from the first call is the one kept.
			instance = new ChatAccountHelper(context == null ? null : context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * 在后台线程注册，不阻塞界面。
	 */
	public void register(final String userName, final String password, final Handler handler) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Message.obtain(handler) targets the caller's handler, so sendToTarget delivers
				// either outcome on that handler's thread.
				Message msg = Message.obtain(handler);
				try {
					EMChatManager.getInstance().createAccountOnServer(userName, password);
					msg.what = MSG_REGISTERED;
				} catch (EaseMobException e) {
					msg.what = MSG_REGISTER_FAILED;
					msg.obj = "聊天账号注册失败：" + e.getMessage();
				}
				msg.sendToTarget();
			}
		}).start();
	}
}
