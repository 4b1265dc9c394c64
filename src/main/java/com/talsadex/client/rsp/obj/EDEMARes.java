/*
 * Wraps one String field behind a plain getter and setter and does not check it.
 */
package com.talsadex.client.rsp.obj;

public class EDEMARes {

	private String TENDERNESS;

	public String getTENDERNESS() {
		return TENDERNESS;
	}

	public void setTENDERNESS(String tENDERNESS) {
		TENDERNESS = tENDERNESS;
	}
	
}
