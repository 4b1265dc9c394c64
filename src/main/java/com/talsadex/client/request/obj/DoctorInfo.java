/*
 * Holds one doctor rating: record type and id, content, score, doctor id and position. Type, id,
 * content and score are written only through the record and evaluate setters.
 */
package com.talsadex.client.request.obj;

/**
 * 188 评价医生.
 */
public class DoctorInfo extends AccountRequest {

	private String type;
	private String id;
	private String content;
	private String score;
	private String doctorId;
	private String longitude;
	private String latitude;

	public String getType() {
		return type;
	}

	public String getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	public String getScore() {
		return score;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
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

	public void setRecordType(String value) {
		this.type = value;
	}

	public void setRecordId(String value) {
		this.id = value;
	}

	/**
	 * getEvaluateContent and getContent return the same field, so a value set here is read back
	 * under both names.
	 */
	public void setEvaluateContent(String value) {
		this.content = value;
	}

	public String getEvaluateContent() {
		return content;
	}

	/**
	 * The score stays a String, and no range or number format is checked here.
	 */
	public void setEvaluateScore(String value) {
		this.score = value;
	}
}
