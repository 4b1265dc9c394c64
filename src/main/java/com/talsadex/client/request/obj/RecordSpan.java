/*
 * Forwards slot1 to setMemberId and slot2 to setId of the inherited member record request.
 */
package com.talsadex.client.request.obj;

/**
 * 219 服务包执行.
 */
public class RecordSpan extends MemberRecordRequest {

	public void setSlot1(String value) {
		setMemberId(value);
	}

	public void setSlot2(String value) {
		setId(value);
	}
}
