/*
 * The card number lives in code, written only by setCardNo and read by both getCode and getCardNo;
 * hospitalNo and patientId have plain accessors.
 */
package com.talsadex.client.request.obj;

/**
 * 191: the card number.
 */
public class CardQueryRequest extends AccountRequest {

	private String code;
	private String hospitalNo;
	private String patientId;

	public String getCode() {
		return code;
	}

	public String getHospitalNo() {
		return hospitalNo;
	}

	public void setHospitalNo(String hospitalNo) {
		this.hospitalNo = hospitalNo;
	}

	public String getPatientId() {
		return patientId;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public void setCardNo(String value) {
		this.code = value;
	}

	public String getCardNo() {
		return code;
	}
}
