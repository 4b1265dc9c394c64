/*
 * Carries a single member id on top of AccountRequest, kept exactly as set, null until assigned.
 */
package com.talsadex.client.request.obj;

/**
 * 183: member, paged.
 */
public class MemberPageRequest extends AccountRequest {

	private String memberId;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
