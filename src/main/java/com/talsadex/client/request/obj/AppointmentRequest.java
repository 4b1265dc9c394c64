/*
 * Holds the referral fields. Most are filled through setters named after the form rather than the
 * field; only longitude and latitude have matching setters.
 */
package com.talsadex.client.request.obj;

/**
 * 197 转诊预约; the photos travel in RequestParams.
 */
public class AppointmentRequest extends AccountRequest {

	private String doctorId;
	private String shopId;
	private String pcateId;
	private String timePeriod;
	private String receiveName;
	private String receiveSfcode;
	/**
	 * Location strings with no format check; null until set.
	 */
	private String longitude;
	private String latitude;
	private String receiveMobile;
	private String desc;

	public String getDoctorId() {
		return doctorId;
	}

	public String getShopId() {
		return shopId;
	}

	public String getPcateId() {
		return pcateId;
	}

	public String getTimePeriod() {
		return timePeriod;
	}

	public String getReceiveName() {
		return receiveName;
	}

	public String getReceiveSfcode() {
		return receiveSfcode;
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

	public String getReceiveMobile() {
		return receiveMobile;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * doctorId, shopId and pcateId come from setDoctorCode, setHospitalCode and setDepartCode
	 * below.
	 */
	public void setDoctorCode(String value) {
		this.doctorId = value;
	}

	public void setHospitalCode(String value) {
		this.shopId = value;
	}

	public void setDepartCode(String value) {
		this.pcateId = value;
	}

	/**
	 * setReferTime fills timePeriod, which getTimePeriod reads back.
	 */
	public void setReferTime(String value) {
		this.timePeriod = value;
	}

	/**
	 * Receiver details: setUserName, setSfCode and setPhone fill receiveName, receiveSfcode and
	 * receiveMobile.
	 */
	public void setUserName(String value) {
		this.receiveName = value;
	}

	public void setSfCode(String value) {
		this.receiveSfcode = value;
	}

	public void setPhone(String value) {
		this.receiveMobile = value;
	}

	/**
	 * desc is filled only here.
	 */
	public void setDescription(String value) {
		this.desc = value;
	}
}
