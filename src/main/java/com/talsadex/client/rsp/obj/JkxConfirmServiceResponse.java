/*
 * Holds one RESULT string, stored and returned unchanged without any check.
 */
package com.talsadex.client.rsp.obj;

public class JkxConfirmServiceResponse {

	private String RESULT;

	public String getRESULT() {
		return RESULT;
	}

	public void setRESULT(String rESULT) {
		RESULT = rESULT;
	}
	
	
}
