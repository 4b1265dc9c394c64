/*
 * Holds a TIME and VALUE pair as strings. It has the same shape as LineDataBeforeResponse but is a
 * separate type, so neither can be assigned to the other.
 */
package com.talsadex.client.rsp.obj;

public class LineDataAFTERResponse {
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
