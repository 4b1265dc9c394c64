/*
 * Pharmacy entry whose distance is kept raw and formatted on each read: setDISTANCE stores the
 * text unchanged, and getDISTANCE parses it and returns two decimals with an m or km unit.
 */
package com.talsadex.client.rsp.obj;

import java.text.DecimalFormat;

public class JkxPurchasePharmacyResponse extends JkxResponseBase{
	
	private String ID;
	private String DISTANCE;
	private String ADDRESS;
	private String NAME;
	private String MOBILE;
	
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getDISTANCE() {
		String result = "";
		// Reading with DISTANCE null, "null" or empty writes "0" back into the field, so this
		// getter changes state, and the result is "0.00m".
		if (DISTANCE == null || DISTANCE.equals("null")||DISTANCE.length() == 0) {
			DISTANCE = "0";
		}
		
		// Values above 1000 are shown in km, e.g. "2500" becomes "2.50km", while "999.5" gives
		// "999.50m"; unparseable text throws NumberFormatException on every read.
		if (Double.parseDouble(DISTANCE)>1000) {
			Double num = Double.parseDouble(DISTANCE)/1000;
			DecimalFormat df = new DecimalFormat("0.00");
			result = df.format(num)+"km";
		}
		else{
			Double num = Double.parseDouble(DISTANCE);
			DecimalFormat df = new DecimalFormat("0.00");
			result = df.format(num)+"m";
		}
		
		return result;
	}
	public void setDISTANCE(String dISTANCE) {
		DISTANCE = dISTANCE;
	}
	public String getADDRESS() {
		return ADDRESS;
	}
	public void setADDRESS(String aDDRESS) {
		ADDRESS = aDDRESS;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public String getMOBILE() {
		return MOBILE;
	}
	public void setMOBILE(String mOBILE) {
		MOBILE = mOBILE;
	}
	

}
