/*
 * Holds the chat login flag in one process-wide instance and saves doctor contacts through
 * DoctorContactDao. The flag's getter and setter are synchronized on the instance, so a write is
 * seen by later reads on any thread.
 */
package com.talsadex.client.chat;

import com.talsadex.client.rsp.obj.JkxDoctorContact;
import com.talsadex.client.storage.DoctorContactDao;

/**
 * 聊天登录状态和医生联系人。环信登录成功后置为已登录，退出或账号冲突时清除；
 * 来电广播（CallReceiver）只在已登录时处理。
 */
public class ChatManager {

	private static ChatManager instance;

	private boolean loggedIn;

	public static synchronized ChatManager getInstance() {
		if (instance == null) {
			instance = new ChatManager();
		}
		return instance;
	}

	/**
	 * @param loggedIn 是否已登录聊天服务器
	 * @param userName 聊天账号，退出时为 null（只用于调用方的记录）
	 */
	public synchronized void setLoginState(boolean loggedIn, String userName) {
		// Only the flag is kept; userName is not stored anywhere.
		this.loggedIn = loggedIn;
	}

	public synchronized boolean isLoggedIn() {
		return loggedIn;
	}

	/**
	 * 签约医生保存为聊天联系人（本地数据库）。
	 */
	public void saveContact(JkxDoctorContact contact) {
		DoctorContactDao.getInstance().save(contact);
	}
}
