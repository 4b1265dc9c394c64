/*
 * Extends AccountRequest with one member id, held as given with no validation or default.
 */
package com.talsadex.client.request.obj;

/**
 * 251.
 */
public class MemberIdRequest extends AccountRequest {

	private String memberId;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
