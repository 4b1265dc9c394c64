/*
 * Holds DATE, WEEK and STATUS as Strings, set and returned without parsing, so any date or weekday
 * handling falls to callers. It extends JkxResponseBase.
 */
package com.talsadex.client.rsp.obj;

public class JkxDateResponse extends JkxResponseBase {

	private String DATE;
	private String WEEK;
	private String STATUS;

	public String getDATE() {
		return DATE;
	}

	public void setDATE(String dATE) {
		DATE = dATE;
	}

	public String getWEEK() {
		return WEEK;
	}

	public void setWEEK(String wEEK) {
		WEEK = wEEK;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}
	
	
	

	
	
}
