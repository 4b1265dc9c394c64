/*
 * Holds a single COUNT string, stored and returned without parsing or checks.
 */
package com.talsadex.client.rsp.obj;

public class JkxCillectResponse {

	private String COUNT;

	public String getCOUNT() {
		return COUNT;
	}

	public void setCOUNT(String cOUNT) {
		COUNT = cOUNT;
	}
	
	
	
	
	
}
