// Stand-in for the Easemob chat SDK 2.x's com.easemob.chat.EMMessage: one chat message with its
// direction, type and extra attributes.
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
		TXT
	}

	public Direct direct = Direct.SEND;
	final Type type;
	boolean unread;
	private final Map<String, String> attributes = new HashMap<String, String>();

	EMMessage(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}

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

	public boolean getBooleanAttribute(String name, boolean defaultValue) {
		String value = attributes.get(name);
		if (value == null) {
			return defaultValue;
		}
		return "true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim());
	}
}
