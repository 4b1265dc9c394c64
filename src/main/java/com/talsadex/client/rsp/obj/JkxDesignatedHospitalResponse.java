/*
 * Holds one hospital entry as strings and turns the incoming distance into a display label inside
 * setDISTANCE. The setter takes a plain number of metres, and getDISTANCE then returns text such
 * as "250m" or "1.53km", which cannot be fed back into the setter.
 */
package com.talsadex.client.rsp.obj;

import java.text.DecimalFormat;

public class JkxDesignatedHospitalResponse extends JkxResponseBase{
	private String ID;
	private String NAME;
	private String PIC;
	private String LONGITUDE;
	private String LATITUDE;
	private String ADDRESS;
	private String TYPE;
	private String LEVEL;
	private String DISTANCE;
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
	public String getLEVEL() {
		return LEVEL;
	}
	public void setLEVEL(String lEVEL) {
		LEVEL = lEVEL;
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
		// Null, empty and the literal text "null" all become "0", so the setter stores "0m"
		// instead of throwing. Any other non-numeric text makes Double.parseDouble throw
		// NumberFormatException.
		if (null == dISTANCE || dISTANCE.equals("null") || dISTANCE.length() == 0 ) {
			dISTANCE = "0";
		}
		// Only values strictly above 1000 switch to kilometres with two decimals, so "1534"
		// becomes 1.534 and then "1.53km", while "1000" stays "1000m".
		if(Double.parseDouble(dISTANCE) > 1000){
            Double distance = Double.parseDouble(dISTANCE) / 1000;
            DecimalFormat df = new DecimalFormat("0.00");
            DISTANCE = df.format(distance) + "km";
        }else{
            // The metre branch appends "m" to the original text without rounding, so "250.5" is
            // stored as "250.5m".
            DISTANCE = dISTANCE + "m";
        }
	
	}
	public String getADDRESS() {
		return ADDRESS;
	}
	public void setADDRESS(String aDDRESS) {
		ADDRESS = aDDRESS;
	}
	
	
}
