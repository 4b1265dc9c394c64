/*
 * Four strings name a booking target: hospital id, hospital name, department name and product
 * name. They are written only by setSlot1 to setSlot4 in that order and read back through getters.
 */
package com.talsadex.client.request.obj;

/**
 * 124 预约时段: hospital, department and product (slot1..slot4).
 */
public class RecordRange extends AccountRequest {

	private String hosId;
	private String hosName;
	private String pcateName;
	private String productName;

	public String getHosId() {
		return hosId;
	}

	public String getHosName() {
		return hosName;
	}

	public String getPcateName() {
		return pcateName;
	}

	public String getProductName() {
		return productName;
	}

	public void setSlot1(String value) {
		this.hosId = value;
	}

	public void setSlot2(String value) {
		this.hosName = value;
	}

	public void setSlot3(String value) {
		// Slot3 holds the department by name, not by id.
		this.pcateName = value;
	}

	public void setSlot4(String value) {
		this.productName = value;
	}
}
