/*
 * Holds an agency-name keyword, a position, an area code and a type. The keyword, area and type
 * fields are reached only through alias setters.
 */
package com.talsadex.client.request.obj;

/**
 * 170 签约机构: name keyword, location, area code and type, paged.
 */
public class HospitalRequest extends AccountRequest {

	private String baseagencyName;
	private String longitude;
	private String latitude;
	private String acId;
	private String type;

	public String getBaseagencyName() {
		return baseagencyName;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getAcId() {
		return acId;
	}

	public String getType() {
		return type;
	}

	public void setKeyword(String value) {
		this.baseagencyName = value;
	}

	/**
	 * setAreaId and setAreaCode both write acId, and the later call wins.
	 */
	public void setAreaId(String value) {
		this.acId = value;
	}

	public void setAreaCode(String value) {
		this.acId = value;
	}

	/**
	 * setAreaLevel and setAreaName both write type, so an area name set after a level replaces the
	 * level.
	 */
	public void setAreaLevel(String value) {
		this.type = value;
	}

	public void setAreaName(String value) {
		this.type = value;
	}
}
