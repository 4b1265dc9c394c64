/*
 * Holds one member record as ten string fields: id, name, gender, date/time, organization, two
 * doctor fields, symptom, age and mobile. Each field has a direct getter and setter with no
 * parsing or validation, so every value reads null until it is set. The accessors appear in a
 * different order from the fields, which does not affect behavior.
 */
package com.talsadex.client.rsp.obj;

public class MEMBERRes {
	private String MEMBER_ID;
	private String MEMBER_NAME;
	private String GENDER;
	/**
	 * DATETIME is kept as raw text; its format is not checked, so callers that parse it must
	 * handle null and unexpected forms.
	 */
	private String DATETIME;
	private String ORG_NAME;
	/**
	 * CHECKDOCTOR and DOCTOR_NAME are independent fields; setting one never fills in the other.
	 */
	private String CHECKDOCTOR;
	private String SYMPTOM;
	/**
	 * AGE and MOBILE are strings, so leading zeros or symbols in a phone number are kept exactly
	 * as given.
	 */
	private String AGE;
	private String MOBILE;
	private String DOCTOR_NAME;
	public String getORG_NAME() {
		return ORG_NAME;
	}
	public void setORG_NAME(String oRG_NAME) {
		ORG_NAME = oRG_NAME;
	}
	public String getMOBILE() {
		return MOBILE;
	}
	public void setMOBILE(String mOBILE) {
		MOBILE = mOBILE;
	}
	public String getMEMBER_NAME() {
		return MEMBER_NAME;
	}
	public void setMEMBER_NAME(String mEMBER_NAME) {
		MEMBER_NAME = mEMBER_NAME;
	}
	public String getDATETIME() {
		return DATETIME;
	}
	public void setDATETIME(String dATETIME) {
		DATETIME = dATETIME;
	}
	public String getDOCTOR_NAME() {
		return DOCTOR_NAME;
	}
	public void setDOCTOR_NAME(String dOCTOR_NAME) {
		DOCTOR_NAME = dOCTOR_NAME;
	}
	public String getMEMBER_ID() {
		return MEMBER_ID;
	}

	public void setMEMBER_ID(String mEMBER_ID) {
		MEMBER_ID = mEMBER_ID;
	}
	public String getGENDER() {
		return GENDER;
	}
	public void setGENDER(String gENDER) {
		GENDER = gENDER;
	}
	public String getCHECKDOCTOR() {
		return CHECKDOCTOR;
	}
	public void setCHECKDOCTOR(String cHECKDOCTOR) {
		CHECKDOCTOR = cHECKDOCTOR;
	}
	public String getSYMPTOM() {
		return SYMPTOM;
	}
	public void setSYMPTOM(String sYMPTOM) {
		SYMPTOM = sYMPTOM;
	}
	public String getAGE() {
		return AGE;
	}
	public void setAGE(String aGE) {
		AGE = aGE;
	}
	

}
