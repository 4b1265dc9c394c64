/*
 * Holds one blood-pressure entry as eight strings with same-named accessors. Values such as sbp,
 * dbp and heartRate are not parsed or range-checked here, so any text passes through.
 */
package com.talsadex.client.request.obj;

/**
 * 184 添加血压.
 */
public class BloodPressureAddRequest extends AccountRequest {

	private String memberId;
	private String sbp;
	private String dbp;
	private String heartRate;
	private String desc;
	/**
	 * date is stored as given; this class enforces no format.
	 */
	private String date;
	/**
	 * Location strings, null unless the caller sets them.
	 */
	private String longitude;
	private String latitude;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getSbp() {
		return sbp;
	}

	public void setSbp(String sbp) {
		this.sbp = sbp;
	}

	public String getDbp() {
		return dbp;
	}

	public void setDbp(String dbp) {
		this.dbp = dbp;
	}

	public String getHeartRate() {
		return heartRate;
	}

	public void setHeartRate(String heartRate) {
		this.heartRate = heartRate;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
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
