/*
 * An order id, a hospital id and an area id and level arrive only through setSlot1 to setSlot4, in
 * that order, and are read back through getters; unset slots stay null.
 */
package com.talsadex.client.request.obj;

/**
 * 113: order, hospital and area (slot1..slot4).
 */
public class RecordMeta extends AccountRequest {

	private String orderId;
	private String hosId;
	private String areaId;
	private String areaLevel;

	public String getOrderId() {
		return orderId;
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
	 * Slot1 is the order id here, while in RecordInfo slot1 is the hospital id.
	 */
	public void setSlot1(String value) {
		this.orderId = value;
	}

	public void setSlot2(String value) {
		this.hosId = value;
	}

	public void setSlot3(String value) {
		this.areaId = value;
	}

	public void setSlot4(String value) {
		this.areaLevel = value;
	}
}
