/*
 * Holds area, keyword and type filters on AccountRequest, written through numbered slot setters
 * and read by named getters.
 */
package com.talsadex.client.request.obj;

/**
 * 211 通知列表: area, keyword and type, paged.
 */
public class PagedQuery extends AccountRequest {

	private String areaId;
	private String areaLevel;
	private String keyword;
	private String type;

	public String getAreaId() {
		return areaId;
	}

	public String getAreaLevel() {
		return areaLevel;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getType() {
		return type;
	}

	/**
	 * slot1, slot2, slot5 and slot6 feed areaId, areaLevel, keyword and type; there are no slots 3
	 * or 4.
	 */
	public void setSlot1(String value) {
		this.areaId = value;
	}

	public void setSlot2(String value) {
		this.areaLevel = value;
	}

	public void setSlot5(String value) {
		this.keyword = value;
	}

	public void setSlot6(String value) {
		this.type = value;
	}

	/**
	 * Returns the same value as getType.
	 */
	public String getSlot6() {
		return type;
	}
}
