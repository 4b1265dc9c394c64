/*
 * Holds a member id and a type on top of AccountRequest, each with a plain setter and getter.
 */
package com.talsadex.client.request.obj;

/**
 * 214: member and type, paged.
 */
public class MemberTypePageRequest extends AccountRequest {

	private String memberId;
	/**
	 * PageRequest2.setQueryType also writes this field, so both names set one value.
	 */
	private String type;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
