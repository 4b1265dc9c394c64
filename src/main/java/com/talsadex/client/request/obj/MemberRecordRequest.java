/*
 * Pairs a record id with a member id on top of AccountRequest; the two fields are independent and
 * unchecked, so either may be null.
 */
package com.talsadex.client.request.obj;

/**
 * 219.
 */
public class MemberRecordRequest extends AccountRequest {

	private String id;
	private String memberId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
}
