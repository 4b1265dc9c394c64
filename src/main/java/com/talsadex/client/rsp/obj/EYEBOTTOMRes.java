/*
 * Wraps one String field with a plain getter and setter and does no validation.
 */
package com.talsadex.client.rsp.obj;

public class EYEBOTTOMRes {
	private String EX_EYE;

	public String getEX_EYE() {
		return EX_EYE;
	}

	public void setEX_EYE(String eX_EYE) {
		EX_EYE = eX_EYE;
	}
	
	
}
