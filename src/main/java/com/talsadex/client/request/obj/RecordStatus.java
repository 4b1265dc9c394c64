/*
 * Area id and level plus longitude and latitude, all kept as strings, are written only by setSlot1
 * to setSlot4 in that order and read through getters.
 */
package com.talsadex.client.request.obj;

/**
 * 271 药店: area (slot1/slot2) and location (slot3/slot4), paged.
 */
public class RecordStatus extends AccountRequest {

	private String areaId;
	private String areaLevel;
	private String longitude;
	private String latitude;

	public String getAreaId() {
		return areaId;
	}

	public String getAreaLevel() {
		return areaLevel;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setSlot1(String value) {
		this.areaId = value;
	}

	public void setSlot2(String value) {
		this.areaLevel = value;
	}

	/**
	 * Coordinates stay strings; nothing here parses or range-checks them.
	 */
	public void setSlot3(String value) {
		this.longitude = value;
	}

	public void setSlot4(String value) {
		this.latitude = value;
	}
}
