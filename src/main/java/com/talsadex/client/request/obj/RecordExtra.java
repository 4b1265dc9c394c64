/*
 * Holds a code, a keyword and coordinates on AccountRequest, set only by setSlot1 to setSlot4 and
 * read by named getters.
 */
package com.talsadex.client.request.obj;

/**
 * 210 网点: code, keyword and location, paged.
 */
public class RecordExtra extends AccountRequest {

	private String code;
	private String keyword;
	private String longitude;
	private String latitude;

	public String getCode() {
		return code;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setSlot1(String value) {
		this.code = value;
	}

	public void setSlot2(String value) {
		this.keyword = value;
	}

	/**
	 * slot3 is latitude and slot4 is longitude, the reverse of the getter order.
	 */
	public void setSlot3(String value) {
		this.latitude = value;
	}

	public void setSlot4(String value) {
		this.longitude = value;
	}
}
