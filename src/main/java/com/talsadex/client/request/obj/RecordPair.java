/*
 * The keyword goes in slot1 and the code in slot2; both are read back through getters and stay
 * null until their slot is set.
 */
package com.talsadex.client.request.obj;

/**
 * Examination list: keyword and code, paged.
 */
public class RecordPair extends AccountRequest {

	private String keyword;
	private String code;

	public String getKeyword() {
		return keyword;
	}

	public String getCode() {
		return code;
	}

	public void setSlot1(String value) {
		this.keyword = value;
	}

	public void setSlot2(String value) {
		this.code = value;
	}
}
