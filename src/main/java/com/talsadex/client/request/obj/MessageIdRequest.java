/*
 * Adds one message id to AccountRequest, stored and returned without checks.
 */
package com.talsadex.client.request.obj;

/**
 * 280.
 */
public class MessageIdRequest extends AccountRequest {

	private String msgId;

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}
}
