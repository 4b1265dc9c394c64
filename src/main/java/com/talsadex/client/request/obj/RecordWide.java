/*
 * In this doctor-list filter the text fields and area arrive through numbered slots, while slots 5
 * and 6 go straight to the inherited page number and size; getPageNo and getPageSize read those
 * inherited values back.
 */
package com.talsadex.client.request.obj;

/**
 * 122 医生列表: keyword, department, title, hospital, paging and area; slot8 is the sort (not sent).
 */
public class RecordWide extends AccountRequest {

	private String keyword;
	private String pcateName;
	private String type;
	private String hosName;
	private String areaId;
	private String areaLevel;
	/**
	 * Set only by setSlot8 and returned by getSortType.
	 */
	private String sortType;

	public String getKeyword() {
		return keyword;
	}

	public String getPcateName() {
		return pcateName;
	}

	public String getType() {
		return type;
	}

	public String getHosName() {
		return hosName;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getAreaLevel() {
		return areaLevel;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSlot1(String value) {
		this.keyword = value;
	}

	public void setSlot2(String value) {
		this.pcateName = value;
	}

	public void setSlot3(String value) {
		this.type = value;
	}

	public void setSlot4(String value) {
		this.hosName = value;
	}

	public void setSlot5(String value) {
		setPAGE_NO(value);
	}

	/**
	 * Reads back the value slot5 wrote, through the inherited getter.
	 */
	public String getPageNo() {
		return getPAGE_NO();
	}

	public void setSlot6(String value) {
		setPAGE_SIZE(value);
	}

	public String getPageSize() {
		return getPAGE_SIZE();
	}

	public void setSlot8(String value) {
		this.sortType = value;
	}

	/**
	 * The area slots are 9 and 10, after the paging and sort slots.
	 */
	public void setSlot9(String value) {
		this.areaId = value;
	}

	public void setSlot10(String value) {
		this.areaLevel = value;
	}
}
