/*
 * Holds category, keyword and area filters on AccountRequest, written mostly through slot and
 * alias setters and read by named getters.
 */
package com.talsadex.client.request.obj;

/**
 * 117 资讯列表: category, keyword and area, paged.
 */
public class PagedQueryAlt extends AccountRequest {

	private String cateId;
	private String keyword;
	private String areaId;
	private String areaLevel;

	public String getCateId() {
		return cateId;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getAreaLevel() {
		return areaLevel;
	}

	/**
	 * setSlot1, setCategoryId and setTypeId all write cateId, so whichever is called last wins.
	 */
	public void setSlot1(String value) {
		this.cateId = value;
	}

	public void setCategoryId(String value) {
		this.cateId = value;
	}

	public void setTypeId(String value) {
		this.cateId = value;
	}

	/**
	 * Writes the same field as setKeyword.
	 */
	public void setSlot4(String value) {
		this.keyword = value;
	}

	/**
	 * slot5 and slot6 carry the area id and the area level.
	 */
	public void setSlot5(String value) {
		this.areaId = value;
	}

	public void setSlot6(String value) {
		this.areaLevel = value;
	}
}
