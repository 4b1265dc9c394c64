// Stand-in for the Easemob chat SDK 2.x's com.easemob.chat.EMMessage: one chat message with its
// direction, type, body, sender/receiver, time and extra attributes.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

	public enum Direct {
		SEND,
		RECEIVE
	}

	public enum Type {
		/**
		 * Only TXT exists here; the SDK's Type also has image, voice, video, location, file and
		 * command messages.
		 */
		TXT
	}

	public Direct direct = Direct.SEND;
	final Type type;
	boolean unread;
	private final Map<String, String> attributes = new HashMap<String, String>();
	private MessageBody body;
	private String from;
	private String to;
	private long msgTime = System.currentTimeMillis();

	EMMessage(Type type) {
		this.type = type;
	}

	/** 要发送的消息：发送方是当前登录的账号 */
	public static EMMessage createSendMessage(Type type) {
		EMMessage message = new EMMessage(type);
		message.direct = Direct.SEND;
		message.from = EMChatManager.getInstance().getCurrentUser();
		return message;
	}

	/** 收到的消息：未读，接收方是当前登录的账号 */
	public static EMMessage createReceiveMessage(Type type) {
		EMMessage message = new EMMessage(type);
		message.direct = Direct.RECEIVE;
		message.unread = true;
		message.to = EMChatManager.getInstance().getCurrentUser();
		return message;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	/** 接收方 */
	public void setReceipt(String to) {
		this.to = to;
	}

	public String getTo() {
		return to;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getFrom() {
		return from;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public Type getType() {
		return type;
	}

	/**
	 * Only string values are kept here, while the SDK also has int and boolean setters; an int
	 * must be stored as its text for getIntAttribute to parse it.
	 */
	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}

	/** 没有该属性或不是整数时抛出 EaseMobException，和 SDK 一样 */
	public int getIntAttribute(String name) throws EaseMobException {
		String value = attributes.get(name);
		if (value == null) {
			throw new EaseMobException("attribute " + name + " not found");
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			throw new EaseMobException("attribute " + name + " is not an int");
		}
	}

	public String getStringAttribute(String name, String defaultValue) {
		String value = attributes.get(name);
		return value == null ? defaultValue : value;
	}

	public boolean getBooleanAttribute(String name, boolean defaultValue) {
		String value = attributes.get(name);
		if (value == null) {
			return defaultValue;
		}
		return "true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim());
	}
}
