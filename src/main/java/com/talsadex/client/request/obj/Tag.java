/*
 * setTagName forwards its value to the inherited setMsgId.
 */
package com.talsadex.client.request.obj;

/**
 * 280 评价详情.
 */
public class Tag extends MessageIdRequest {

	public void setTagName(String value) {
		setMsgId(value);
	}
}
