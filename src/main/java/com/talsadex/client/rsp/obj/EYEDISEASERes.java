/*
 * Holds one String value through a plain getter and setter; the value is null until set.
 */
package com.talsadex.client.rsp.obj;

public class EYEDISEASERes {

	private String EYEDISEASE;

	public String getEYEDISEASE() {
		return EYEDISEASE;
	}

	public void setEYEDISEASE(String eYEDISEASE) {
		EYEDISEASE = eYEDISEASE;
	}
	
}
