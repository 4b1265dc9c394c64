/*
 * Values arrive only through the numbered slot setters, each writing one field, and are read back
 * through getters, so any slot never called leaves its field null.
 */
package com.talsadex.client.request.obj;

/**
 * 119 科室列表: hospital, parent department and area (slot1..slot4), paged.
 */
public class RecordInfo extends AccountRequest {

	/**
	 * Field order matches the slot numbers 1 to 4, from hospital id down to area level.
	 */
	private String hosId;
	private String pcatePid;
	private String areaId;
	private String areaLevel;

	public String getHosId() {
		return hosId;
	}

	public String getPcatePid() {
		return pcatePid;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getAreaLevel() {
		return areaLevel;
	}

	public void setSlot1(String value) {
		this.hosId = value;
	}

	public void setSlot2(String value) {
		this.pcatePid = value;
	}

	public void setSlot3(String value) {
		this.areaId = value;
	}

	public void setSlot4(String value) {
		this.areaLevel = value;
	}
}
