/*
 * Holds one entry as seventeen String properties, each with a getter and setter that only assign
 * or return the value. No accessor parses, checks or derives anything, so coordinates, times,
 * flags and scores stay text that callers must convert. Because the class is Serializable, a whole
 * instance can be written and read back through Java serialization.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class JkxCheapBusinessResponse implements Serializable{

	/**
	 * The fixed serialVersionUID lets streams written by an earlier compatible shape of this class
	 * still be read. Changing the number makes older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -4696925593186261074L;
	/**
	 * The coordinates are text, so they must go through something like Double.parseDouble before
	 * any math, and a null or malformed value reaches callers unchanged.
	 */
	private String LONGITUDE;
	private String LATITUDE;
	private String MOBILE;
	private String FAVORABLE;
	private String FAVORABLE_DETAILS;
	private String FSTIME;
	private String FETIME;
	/**
	 * IS_WIFI and IS_DEPOT are strings, not booleans, so callers compare the raw value and must
	 * handle null when it was never set.
	 */
	private String IS_WIFI;
	private String IS_DEPOT;
	private String WTIME;
	private String ID;
	private String NAME;
	private String PIC;
	private String TYPE;
	/**
	 * DISTANCE is stored exactly as given, with no unit appended. This differs from
	 * JkxDesignatedHospitalResponse, whose setter rewrites the number into an "m" or "km" label.
	 */
	private String DISTANCE;

	private String SCORE;												// 商家评分   

	public String getSCORE() {
		return SCORE;
	}

	public void setSCORE(String sCORE) {
		SCORE = sCORE;
	}

	/**
	 * DESC is declared among the accessors rather than with the other fields, but default
	 * serialization orders fields by name, so its position changes nothing.
	 */
	private String DESC;
	public String getDESC() {
		return DESC;
	}
	public void setDESC(String dESC) {
		DESC = dESC;
	}
	
	public String getLONGITUDE() {
		return LONGITUDE;
	}
	public void setLONGITUDE(String lONGITUDE) {
		LONGITUDE = lONGITUDE;
	}
	public String getLATITUDE() {
		return LATITUDE;
	}
	public void setLATITUDE(String lATITUDE) {
		LATITUDE = lATITUDE;
	}
	public String getMOBILE() {
		return MOBILE;
	}
	public void setMOBILE(String mOBILE) {
		MOBILE = mOBILE;
	}
	public String getFAVORABLE() {
		return FAVORABLE;
	}
	public void setFAVORABLE(String fAVORABLE) {
		FAVORABLE = fAVORABLE;
	}
	public String getFAVORABLE_DETAILS() {
		return FAVORABLE_DETAILS;
	}
	public void setFAVORABLE_DETAILS(String fAVORABLE_DETAILS) {
		FAVORABLE_DETAILS = fAVORABLE_DETAILS;
	}
	public String getFSTIME() {
		return FSTIME;
	}
	public void setFSTIME(String fSTIME) {
		FSTIME = fSTIME;
	}
	public String getFETIME() {
		return FETIME;
	}
	public void setFETIME(String fETIME) {
		FETIME = fETIME;
	}
	public String getIS_WIFI() {
		return IS_WIFI;
	}
	public void setIS_WIFI(String iS_WIFI) {
		IS_WIFI = iS_WIFI;
	}
	public String getIS_DEPOT() {
		return IS_DEPOT;
	}
	public void setIS_DEPOT(String iS_DEPOT) {
		IS_DEPOT = iS_DEPOT;
	}
	public String getWTIME() {
		return WTIME;
	}
	public void setWTIME(String wTIME) {
		WTIME = wTIME;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public String getPIC() {
		return PIC;
	}
	public void setPIC(String pIC) {
		PIC = pIC;
	}
	public String getTYPE() {
		return TYPE;
	}
	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
	public String getDISTANCE() {
		return DISTANCE;
	}
	public void setDISTANCE(String dISTANCE) {
		DISTANCE = dISTANCE;
	}
	
	
}
