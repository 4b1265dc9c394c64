/*
 * Holds one entry with MOBILE, ID, NAME, ADDRESS, CODE, coordinates and DISTANCE, all Strings
 * stored and returned exactly as set. Unlike JkxPurchasePharmacyResponse, nothing here parses or
 * formats the distance or the coordinates, so callers get the raw text, or null if unset.
 */
package com.talsadex.client.rsp.obj;

public class JkxNetPointResponse {
	
	private String MOBILE;
	private String ID;
	private String NAME;
	private String ADDRESS;
	private String CODE;
	private String LONGITUDE;
	private String LATITUDE;
	private String DISTANCE;
	
	
	
	public String getMOBILE() {
		return MOBILE;
	}
	/**
	 * Each setter here takes a parameter whose first letter is lower-case, so the bare assignment
	 * still targets the field.
	 */
	public void setMOBILE(String mOBILE) {
		MOBILE = mOBILE;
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
	public String getADDRESS() {
		return ADDRESS;
	}
	public void setADDRESS(String aDDRESS) {
		ADDRESS = aDDRESS;
	}
	public String getCODE() {
		return CODE;
	}
	public void setCODE(String cODE) {
		CODE = cODE;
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
	public String getDISTANCE() {
		return DISTANCE;
	}
	public void setDISTANCE(String dISTANCE) {
		DISTANCE = dISTANCE;
	}
	
}
