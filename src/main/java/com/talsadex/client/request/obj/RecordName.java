/*
 * One user id, written only by setSlot1 and read by getUserId; it is null until set.
 */
package com.talsadex.client.request.obj;

/**
 * Bind type query: the user id.
 */
public class RecordName extends AccountRequest {

	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setSlot1(String value) {
		this.userId = value;
	}
}
