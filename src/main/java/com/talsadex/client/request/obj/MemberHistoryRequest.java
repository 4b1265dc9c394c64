/*
 * Adds a single member id to AccountRequest; the getter and setter just store and return it, null
 * included.
 */
package com.talsadex.client.request.obj;

/**
 * 236: member, paged.
 */
public class MemberHistoryRequest extends AccountRequest {

	private String memberId;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
