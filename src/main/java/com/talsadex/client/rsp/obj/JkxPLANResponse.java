/*
 * Holds one plan entry with six String fields that are set and read without conversion;
 * JkxPROJECTResponse keeps a list of these in its PLAN field.
 */
package com.talsadex.client.rsp.obj;

public class JkxPLANResponse {
	
	
	/**
	 * SCORE and STATUS are text, so any numeric or state check needs parsing by the caller.
	 */
	private String SCORE;
	private String DOCTOR_ID;
	private String TIME;
	private String ID;
	private String STATUS;
	private String CONTENT;

	public String getSCORE() {
		return SCORE;
	}

	public void setSCORE(String SCORE) {
		this.SCORE = SCORE;
	}
	

	public String getDOCTOR_ID() {
		return DOCTOR_ID;
	}

	public void setDOCTOR_ID(String DOCTOR_ID) {
		this.DOCTOR_ID = DOCTOR_ID;
	}

	public String getTIME() {
		return TIME;
	}

	public void setTIME(String TIME) {
		this.TIME = TIME;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(String STATUS) {
		this.STATUS = STATUS;
	}

	public String getCONTENT() {
		return CONTENT;
	}

	public void setCONTENT(String CONTENT) {
		this.CONTENT = CONTENT;
	}
	

}
