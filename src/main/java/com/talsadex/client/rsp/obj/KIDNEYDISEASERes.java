/*
 * Holds the single string KIDNEYDISEASE with a direct getter and setter; there is no default, so
 * it reads null until set.
 */
package com.talsadex.client.rsp.obj;

public class KIDNEYDISEASERes {
	private String KIDNEYDISEASE;
	public String getKIDNEYDISEASE() {
		return KIDNEYDISEASE;
	}
	public void setKIDNEYDISEASE(String kIDNEYDISEASE) {
		KIDNEYDISEASE = kIDNEYDISEASE;
	}

}
