/*
 * Holds a single String value behind a plain getter and setter, with no checks; the value is null
 * until set.
 */
package com.talsadex.client.rsp.obj;

public class CEREBROVASCULARRes {

	private String CEREBROVASCULAR;

	public String getCEREBROVASCULAR() {
		return CEREBROVASCULAR;
	}

	public void setCEREBROVASCULAR(String cEREBROVASCULAR) {
		CEREBROVASCULAR = cEREBROVASCULAR;
	}
	
}
