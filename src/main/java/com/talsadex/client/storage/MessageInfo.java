/*
 * Holds a message count and an isOpen value kept as a string, which PrefsCache writes and reads
 * back as one record.
 */
package com.talsadex.client.storage;

/**
 * 消息提醒
 */

public class MessageInfo {
	private int size;
	private String isOpen;

	public void setIsOpen(String isOpen) {
		this.isOpen = isOpen;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getSize() {
		return size;
	}

	public String getIsOpen() {
		return isOpen;
	}

}
