/*
 * Keeps search text, an area id and a level for the doctor search. Values arrive only through the
 * contact-named setters: email fills search, name fills aId and phone fills level.
 */
package com.talsadex.client.request.obj;

/**
 * 244 找医生: name, area and level, paged.
 */
public class Contact extends AccountRequest {

	private String search;
	private String aId;
	private String level;

	public String getSearch() {
		return search;
	}

	public String getAId() {
		return aId;
	}

	public String getLevel() {
		return level;
	}

	public void setContactEmail(String value) {
		this.search = value;
	}

	public void setContactName(String value) {
		this.aId = value;
	}

	public void setContactPhone(String value) {
		this.level = value;
	}
}
