/*
 * Holds a patient's name, gender, age, mobile, sfcode, address and type, plus a comment, drug-use
 * and previous history, a drugstore id and a doctor id, on AccountRequest. Values go in only
 * through setSlot1 to setSlot12, which fill those fields in declaration order. They come out
 * through the named getters.
 */
package com.talsadex.client.request.obj;

/**
 * 270 申请购药: slot1..slot12 follow the keys.
 */
public class RecordCore extends AccountRequest {

	private String patientName;
	private String patientGender;
	private String patientAge;
	private String patientMobile;
	private String patientSfcode;
	private String patientAddress;
	private String patientType;
	private String comment;
	private String historyDrugUse;
	private String previousHistory;
	private String drugstoreId;
	private String doctorId;

	public String getPatientName() {
		return patientName;
	}

	public String getPatientGender() {
		return patientGender;
	}

	public String getPatientAge() {
		return patientAge;
	}

	public String getPatientMobile() {
		return patientMobile;
	}

	public String getPatientSfcode() {
		return patientSfcode;
	}

	public String getPatientAddress() {
		return patientAddress;
	}

	public String getPatientType() {
		return patientType;
	}

	public String getComment() {
		return comment;
	}

	public String getHistoryDrugUse() {
		return historyDrugUse;
	}

	public String getPreviousHistory() {
		return previousHistory;
	}

	public String getDrugstoreId() {
		return drugstoreId;
	}

	public String getDoctorId() {
		return doctorId;
	}

	/**
	 * Slot numbers are positional: setSlot1 fills patientName, setSlot7 fills patientType and
	 * setSlot12 fills doctorId. Shifting a caller's slot index moves a value into the neighbouring
	 * field without any error.
	 */
	public void setSlot1(String value) {
		this.patientName = value;
	}

	public void setSlot2(String value) {
		this.patientGender = value;
	}

	/**
	 * Age is kept as a string, and nothing here parses or bounds it.
	 */
	public void setSlot3(String value) {
		this.patientAge = value;
	}

	public void setSlot4(String value) {
		this.patientMobile = value;
	}

	public void setSlot5(String value) {
		this.patientSfcode = value;
	}

	public void setSlot6(String value) {
		this.patientAddress = value;
	}

	public void setSlot7(String value) {
		this.patientType = value;
	}

	public void setSlot8(String value) {
		this.comment = value;
	}

	public void setSlot9(String value) {
		this.historyDrugUse = value;
	}

	public void setSlot10(String value) {
		this.previousHistory = value;
	}

	public void setSlot11(String value) {
		this.drugstoreId = value;
	}

	public void setSlot12(String value) {
		this.doctorId = value;
	}
}
