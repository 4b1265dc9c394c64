/*
 * Holds one value entry: member id, value, type, date and description. The value and date stay
 * Strings, so no number or date format is checked; "5.6" and "abc" are stored alike.
 */
package com.talsadex.client.request.obj;

/**
 * 203 添加血糖.
 */
public class HealthValueAddRequest extends AccountRequest {

	private String memberId;
	private String value;
	private String type;
	private String date;
	private String desc;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
