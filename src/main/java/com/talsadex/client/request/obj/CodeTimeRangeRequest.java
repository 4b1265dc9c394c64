/*
 * Holds a code plus a start and end time. The times can be set only through setStartDate and
 * setEndDate, which fill ctime and etime.
 */
package com.talsadex.client.request.obj;

/**
 * 190: card and time range.
 */
public class CodeTimeRangeRequest extends AccountRequest {

	private String code;
	private String ctime;
	private String etime;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCtime() {
		return ctime;
	}

	public String getEtime() {
		return etime;
	}

	/**
	 * Writes the same code field as setCode; CardQueryRequest2 reads it back through getCardNumber
	 * and getCardNo.
	 */
	public void setCardNumber(String value) {
		this.code = value;
	}

	public void setStartDate(String value) {
		this.ctime = value;
	}

	public void setEndDate(String value) {
		this.etime = value;
	}
}
