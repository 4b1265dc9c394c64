/*
 * Plain holder for five String fields, TRADE_NAME, USAGE, UNIT_NAME, PACK and DOSAGE, each stored
 * and returned as given; JkxPurchaseRecipeDetailResponse holds a list of these as DRUGS. Nothing
 * combines or parses the dosage or pack text here.
 */
package com.talsadex.client.rsp.obj;

public class JkxPurchaseDrugsResponse {
	
	
	
	private String TRADE_NAME;
	private String USAGE;
	private String UNIT_NAME;
	private String PACK;
	private String DOSAGE;
	
	
	
	public String getTRADE_NAME() {
		return TRADE_NAME;
	}
	public void setTRADE_NAME(String tRADE_NAME) {
		TRADE_NAME = tRADE_NAME;
	}
	public String getUSAGE() {
		return USAGE;
	}
	public void setUSAGE(String uSAGE) {
		USAGE = uSAGE;
	}
	public String getUNIT_NAME() {
		return UNIT_NAME;
	}
	public void setUNIT_NAME(String uNIT_NAME) {
		UNIT_NAME = uNIT_NAME;
	}
	public String getPACK() {
		return PACK;
	}
	public void setPACK(String pACK) {
		PACK = pACK;
	}
	public String getDOSAGE() {
		return DOSAGE;
	}
	public void setDOSAGE(String dOSAGE) {
		DOSAGE = dOSAGE;
	}
	

}
