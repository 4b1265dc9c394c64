/*
 * Adds a member id and an sfcode string to AccountRequest. Both are plain stored values with no
 * validation and stay null until set.
 */
package com.talsadex.client.request.obj;

/**
 * 237.
 */
public class MemberSfcodePageRequest extends AccountRequest {

	private String memberId;
	private String sfcode;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getSfcode() {
		return sfcode;
	}

	public void setSfcode(String sfcode) {
		this.sfcode = sfcode;
	}
}
