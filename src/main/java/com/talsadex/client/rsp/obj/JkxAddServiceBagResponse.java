/*
 * Holds one RESULT text value and, unlike JkxAddFriendResponse, extends no base class.
 */
package com.talsadex.client.rsp.obj;

public class JkxAddServiceBagResponse {
	private String RESULT;

	public String getRESULT() {
		return RESULT;
	}

	public void setRESULT(String rESULT) {
		RESULT = rESULT;
	}
	
}
