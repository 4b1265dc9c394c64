/*
 * The message type and start time are set through setKeyword and setLastMessageTime, so the setter
 * names differ from the getters getMsgType and getMsgStime.
 */
package com.talsadex.client.request.obj;

/**
 * 132 系统消息: type, start time and page size.
 */
public class SystemMessageRequest extends AccountRequest {

	private String msgType;
	private String msgStime;

	public String getMsgType() {
		return msgType;
	}

	public String getMsgStime() {
		return msgStime;
	}

	public void setKeyword(String value) {
		this.msgType = value;
	}

	public void setLastMessageTime(String value) {
		this.msgStime = value;
	}
}
