/*
 * Holds RESULT in a package-private field, readable in this package without the getter, and
 * extends JkxResponseBase.
 */
package com.talsadex.client.rsp.obj;

public class JkxEditFamilyInfoResponse extends JkxResponseBase {

	String RESULT;

	public String getRESULT() {
		return RESULT;
	}

	public void setRESULT(String rESULT) {
		RESULT = rESULT;
	}
	
	
}
