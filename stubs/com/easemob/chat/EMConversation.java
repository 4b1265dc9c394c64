// Stand-in for the Easemob chat SDK 2.x's com.easemob.chat.EMConversation: the messages exchanged
// with one user, group or chat room, kept in memory in the order they were added.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

	public enum EMConversationType {
		Chat,
		GroupChat,
		ChatRoom
	}

	final String userName;
	private final EMConversationType type;
	final List<EMMessage> messages = new ArrayList<EMMessage>();

	EMConversation(String userName, EMConversationType type) {
		this.userName = userName;
		this.type = type;
	}

	public String getUserName() {
		return userName;
	}

	public List<EMMessage> getAllMessages() {
		return messages;
	}

	public EMMessage getLastMessage() {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	public int getMsgCount() {
		// Counts only the messages kept in memory here; the SDK's count also includes messages
		// stored on the device but not loaded.
		return messages.size();
	}

	public void addMessage(EMMessage message) {
		messages.add(message);
	}

	/** 全部标为已读 */
	public void resetUnreadMsgCount() {
		for (EMMessage message : messages) {
			message.unread = false;
		}
	}

	public EMConversationType getType() {
		return type;
	}

	public int getUnreadMsgCount() {
		int count = 0;
		for (EMMessage message : messages) {
			if (message.unread) {
				count++;
			}
		}
		return count;
	}
}
