/*
 * Bean for changing one item's status: id, status, reason and a longitude and latitude pair, all
 * Strings with plain accessors.
 */
package com.talsadex.client.request.obj;

/**
 * 222 确认服务.
 */
public class StatusChangeRequest extends AccountRequest {

	private String id;
	private String status;
	/**
	 * The reason is a separate field, and nothing here requires it for any particular status.
	 */
	private String reason;
	/**
	 * Coordinates are text and are neither parsed nor range-checked.
	 */
	private String longitude;
	private String latitude;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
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
}
