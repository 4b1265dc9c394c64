/*
 * Holds a doctor rating: doctor id, content, score and position. Fields and accessors use
 * upper-case names such as getDOCTOR_ID. Every value is a String passed through unchecked, so the
 * score has no range check.
 */
package com.talsadex.client.request.obj;

/**
 * 171 评价医生.
 */
public class JkxEvaluateRequest extends AccountRequest {

	private String DOCTOR_ID;
	private String CONTENT;
	private String SCORE;
	private String LONGITUDE;
	private String LATITUDE;

	public String getDOCTOR_ID() {
		return DOCTOR_ID;
	}

	public void setDOCTOR_ID(String DOCTOR_ID) {
		this.DOCTOR_ID = DOCTOR_ID;
	}

	public String getCONTENT() {
		return CONTENT;
	}

	public void setCONTENT(String CONTENT) {
		this.CONTENT = CONTENT;
	}

	public String getSCORE() {
		return SCORE;
	}

	public void setSCORE(String SCORE) {
		this.SCORE = SCORE;
	}

	public String getLONGITUDE() {
		return LONGITUDE;
	}

	public void setLONGITUDE(String LONGITUDE) {
		this.LONGITUDE = LONGITUDE;
	}

	public String getLATITUDE() {
		return LATITUDE;
	}

	public void setLATITUDE(String LATITUDE) {
		this.LATITUDE = LATITUDE;
	}
}
