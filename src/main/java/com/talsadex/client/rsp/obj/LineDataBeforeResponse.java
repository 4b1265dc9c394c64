/*
 * Holds a TIME and VALUE pair as strings. It mirrors LineDataAFTERResponse field for field, yet
 * the two types are not interchangeable.
 */
package com.talsadex.client.rsp.obj;

public class LineDataBeforeResponse {
	private String TIME;
	private String VALUE;
	public String getTIME() {
		return TIME;
	}
	public void setTIME(String tIME) {
		TIME = tIME;
	}
	public String getVALUE() {
		return VALUE;
	}
	public void setVALUE(String vALUE) {
		VALUE = vALUE;
	}
	
}
