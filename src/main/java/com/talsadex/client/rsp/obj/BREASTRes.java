/*
 * Wraps two String values behind plain getters and setters and checks neither one; the class does
 * not implement Serializable.
 */
package com.talsadex.client.rsp.obj;

public class BREASTRes {

	private String BREAST;
	private String BREAST_OTHER;
	
	public String getBREAST_OTHER() {
		return BREAST_OTHER;
	}
	public void setBREAST_OTHER(String bREAST_OTHER) {
		BREAST_OTHER = bREAST_OTHER;
	}
	public String getBREAST() {
		return BREAST;
	}
	public void setBREAST(String bREAST) {
		BREAST = bREAST;
	}
	
}
