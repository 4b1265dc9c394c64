/*
 * Adds one member id to AccountRequest, stored and returned unchanged; an unset id stays null.
 */
package com.talsadex.client.request.obj;

/**
 * 275: member, paged.
 */
public class MemberOrderPageRequest extends AccountRequest {

	private String memberId;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
