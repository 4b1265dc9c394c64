/*
 * Adds a search keyword and a record id to the inherited paged member-record request.
 */
package com.talsadex.client.request.obj;

/**
 * 201 血糖记录; the exam pages also keep a keyword and a record id.
 */
public class RecordHint extends MemberRecordPageRequest {

	private String keyword;
	private String recordId;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	/**
	 * Positional setter: slot1 becomes the member id through the inherited setMemberId.
	 */
	public void setSlot1(String value) {
		setMemberId(value);
	}
}
