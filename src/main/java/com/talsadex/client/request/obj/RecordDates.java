/*
 * Holds date, product category, product, hospital and area fields on AccountRequest. They are
 * written only by setSlot1 to setSlot6 in declaration order and read through named getters.
 */
package com.talsadex.client.request.obj;

/**
 * 120/157 号源日期与时段: slot1..slot6 follow the keys.
 */
public class RecordDates extends AccountRequest {

	private String date;
	private String pcateId;
	private String productId;
	private String hosId;
	private String areaId;
	private String areaLevel;

	public String getDate() {
		return date;
	}

	public String getPcateId() {
		return pcateId;
	}

	public String getProductId() {
		return productId;
	}

	public String getHosId() {
		return hosId;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getAreaLevel() {
		return areaLevel;
	}

	/**
	 * slot1 is the date and slot4 is the hospital id; the date stays an unparsed string.
	 */
	public void setSlot1(String value) {
		this.date = value;
	}

	public void setSlot2(String value) {
		this.pcateId = value;
	}

	public void setSlot3(String value) {
		this.productId = value;
	}

	public void setSlot4(String value) {
		this.hosId = value;
	}

	public void setSlot5(String value) {
		this.areaId = value;
	}

	public void setSlot6(String value) {
		this.areaLevel = value;
	}
}
