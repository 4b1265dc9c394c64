/*
 * Extends AccountRequest with three independent strings: a member id, a record id and a type. Each
 * is set and read as-is with no checks, and any field left unset stays null.
 */
package com.talsadex.client.request.obj;

/**
 * 205/207 统计: member, record, type.
 */
public class MemberItemRequest extends AccountRequest {

	private String memberId;
	private String id;
	private String type;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
