/*
 * Holds a hospital name and id, written only through setSlot1 and setSlot2 and read back through
 * getters.
 */
package com.talsadex.client.request.obj;

/**
 * 118 医院详情: hospital name (slot1) and id (slot2).
 */
public class RecordOwner extends AccountRequest {

	private String hosName;
	private String hosId;

	public String getHosName() {
		return hosName;
	}

	public String getHosId() {
		return hosId;
	}

	/**
	 * The name comes first here, and the id is slot2.
	 */
	public void setSlot1(String value) {
		this.hosName = value;
	}

	public void setSlot2(String value) {
		this.hosId = value;
	}
}
