/*
 * Single positional setter: slot1 is forwarded to the inherited setMsgId.
 */
package com.talsadex.client.request.obj;

/**
 * 262 通知详情.
 */
public class RecordKey extends MessageIdRequest {

	public void setSlot1(String value) {
		setMsgId(value);
	}
}
