/*
 * Extends AccountRequest with one member id string, with no checks; reading it before setting
 * yields null.
 */
package com.talsadex.client.request.obj;

/**
 * 201/233: member, paged.
 */
public class MemberRecordPageRequest extends AccountRequest {

	private String memberId;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
