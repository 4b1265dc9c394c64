/*
 * Holds the signing form as strings, each null until set. member is filled only through
 * setMemberBags, and the other fields have same-named setters.
 */
package com.talsadex.client.request.obj;

/**
 * 174 签约: team, members and service bags (JSON), location; from (the screen the user came from)
 * is not sent.
 */
public class AttentionRequest extends AccountRequest {

	private String doctorId;
	/**
	 * isAttention is a string, not a boolean, so it holds whatever text the caller passes.
	 */
	private String isAttention;
	/**
	 * signedDesc holds free text with no length check.
	 */
	private String signedDesc;
	private String longitude;
	private String latitude;
	private String teamId;
	private String member;
	private String from;

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getIsAttention() {
		return isAttention;
	}

	public void setIsAttention(String isAttention) {
		this.isAttention = isAttention;
	}

	public String getSignedDesc() {
		return signedDesc;
	}

	public void setSignedDesc(String signedDesc) {
		this.signedDesc = signedDesc;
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

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public String getMember() {
		return member;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	/**
	 * Stores the member and service-bag JSON as one string, unchanged.
	 */
	public void setMemberBags(String value) {
		this.member = value;
	}
}
