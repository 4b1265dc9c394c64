/*
 * Holds eight string vital-sign fields, each with a direct getter and setter and no conversion. No
 * field is derived from another inside this class.
 */
package com.talsadex.client.rsp.obj;

public class M_COMMONLYRes {
	private String BREATHINGRATE;
	private String TEMPERATURE;
	/**
	 * Left and right blood pressure are separate strings, and each can be set without the other.
	 */
	private String BP_LEFT;
	private String PULSE;
	private String BP_RIGHT;
	private String HEIGHT;
	private String WEIGHT;
	/**
	 * BMI is stored as given, not computed from HEIGHT and WEIGHT, so the three values can
	 * disagree. For example, HEIGHT "1.70" and WEIGHT "70" would give about 24.2, but BMI holds
	 * whatever was set.
	 */
	private String BMI;
	public String getBREATHINGRATE() {
		return BREATHINGRATE;
	}
	public void setBREATHINGRATE(String bREATHINGRATE) {
		BREATHINGRATE = bREATHINGRATE;
	}
	public String getTEMPERATURE() {
		return TEMPERATURE;
	}
	public void setTEMPERATURE(String tEMPERATURE) {
		TEMPERATURE = tEMPERATURE;
	}
	public String getBP_LEFT() {
		return BP_LEFT;
	}
	public void setBP_LEFT(String bP_LEFT) {
		BP_LEFT = bP_LEFT;
	}
	public String getPULSE() {
		return PULSE;
	}
	public void setPULSE(String pULSE) {
		PULSE = pULSE;
	}
	public String getBP_RIGHT() {
		return BP_RIGHT;
	}
	public void setBP_RIGHT(String bP_RIGHT) {
		BP_RIGHT = bP_RIGHT;
	}
	public String getHEIGHT() {
		return HEIGHT;
	}
	public void setHEIGHT(String hEIGHT) {
		HEIGHT = hEIGHT;
	}
	public String getWEIGHT() {
		return WEIGHT;
	}
	public void setWEIGHT(String wEIGHT) {
		WEIGHT = wEIGHT;
	}
	public String getBMI() {
		return BMI;
	}
	public void setBMI(String bMI) {
		BMI = bMI;
	}
	

}
