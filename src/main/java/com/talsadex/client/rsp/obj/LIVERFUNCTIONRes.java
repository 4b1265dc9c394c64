package com.talsadex.client.rsp.obj;

public class LIVERFUNCTIONRes {
	/**
	 * All five values are stored exactly as given; no numeric check or unit conversion happens in
	 * this class.
	 */
	private String TOTALBILIRUBIN;
	private String DIRECTBILIRUBIN;
	private String SERUM;
	private String ALBUMIN;
	private String SERUMALT;
	public String getTOTALBILIRUBIN() {
		return TOTALBILIRUBIN;
	}
	public void setTOTALBILIRUBIN(String tOTALBILIRUBIN) {
		TOTALBILIRUBIN = tOTALBILIRUBIN;
	}
	public String getDIRECTBILIRUBIN() {
		return DIRECTBILIRUBIN;
	}
	public void setDIRECTBILIRUBIN(String dIRECTBILIRUBIN) {
		DIRECTBILIRUBIN = dIRECTBILIRUBIN;
	}
	public String getSERUM() {
		return SERUM;
	}
	public void setSERUM(String sERUM) {
		SERUM = sERUM;
	}
	public String getALBUMIN() {
		return ALBUMIN;
	}
	public void setALBUMIN(String aLBUMIN) {
		ALBUMIN = aLBUMIN;
	}
	public String getSERUMALT() {
		return SERUMALT;
	}
	public void setSERUMALT(String sERUMALT) {
		SERUMALT = sERUMALT;
	}
	
	
}
