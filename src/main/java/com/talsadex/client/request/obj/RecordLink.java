/*
 * Maps two positional slots onto the inherited bind query: slot1 goes to setType and slot2 to
 * setName.
 */
package com.talsadex.client.request.obj;

/**
 * 249: bind type (slot1) and name (slot2).
 */
public class RecordLink extends BindQueryRequest {

	public void setSlot1(String value) {
		setType(value);
	}

	public void setSlot2(String value) {
		setName(value);
	}
}
