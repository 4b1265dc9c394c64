/*
 * Holds a single nested object reference, stored and returned as given, and null until set.
 */
package com.talsadex.client.rsp.obj;

public class EVALUATERes {

	private ASSESSMENTRes ASSESSMENT;

	public ASSESSMENTRes getASSESSMENT() {
		return ASSESSMENT;
	}

	public void setASSESSMENT(ASSESSMENTRes aSSESSMENT) {
		ASSESSMENT = aSSESSMENT;
	}

	
}
