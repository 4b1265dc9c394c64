/*
 * Holds a position as two doubles plus the area id, level and name the position lies in. The
 * doubles start at 0.0, so an unset position reads as 0.0, 0.0 rather than null.
 */
package com.talsadex.client.request.obj;

/**
 * 定位结果: latitude and longitude of the last fix and the area it lies in. getFlag and getMode
 * give latitude and longitude again, under the names the business list sends them with.
 */
public class LocationInfo {

	private double latitude;
	private double longitude;
	private String areaId;
	private String areaLevel;
	private String areaName;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	/**
	 * getFlag returns the same latitude field, so changing the latitude changes getFlag too;
	 * getMode tracks longitude in the same way.
	 */
	public double getFlag() {
		return latitude;
	}

	public double getMode() {
		return longitude;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getAreaLevel() {
		return areaLevel;
	}

	public void setAreaLevel(String areaLevel) {
		this.areaLevel = areaLevel;
	}

	/**
	 * areaName has a setter but no getter, so it can be set but not read back through this class.
	 */
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
}
