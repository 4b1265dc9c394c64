/*
 * Holds RESULT in a package-private field, so code in this package can read or write it without
 * the accessors.
 */
package com.talsadex.client.rsp.obj;

public class JkxDeleteBloodSugarRecordResponse extends JkxResponseBase {
	
	String RESULT;

	public String getRESULT() {
		return RESULT;
	}

	public void setRESULT(String rESULT) {
		RESULT = rESULT;
	}
	
	

}
