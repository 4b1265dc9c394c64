/*
 * Holds six PCATE_ strings for one entry and extends JkxResponseBase. Every accessor is a plain
 * assignment or return, and PCATE_PID and PCATE_ID are independent strings, so no parent link is
 * checked.
 */
package com.talsadex.client.rsp.obj;

public class JkxDepartmentResponse extends JkxResponseBase{

	private String PCATE_DESC;
	private String PCATE_NAME;
	private String PCATE_ID;
	private String PCATE_PID;
	/**
	 * PCATE_SUB and PCATE_STATUS are text as well, so callers interpret or parse them and get null
	 * when they are unset.
	 */
	private String PCATE_SUB;
	private String PCATE_STATUS;
	public String getPCATE_PID() {
		return PCATE_PID;
	}
	public void setPCATE_PID(String pCATE_PID) {
		PCATE_PID = pCATE_PID;
	}
	public String getPCATE_SUB() {
		return PCATE_SUB;
	}
	public void setPCATE_SUB(String pCATE_SUB) {
		PCATE_SUB = pCATE_SUB;
	}
	public String getPCATE_STATUS() {
		return PCATE_STATUS;
	}
	public void setPCATE_STATUS(String pCATE_STATUS) {
		PCATE_STATUS = pCATE_STATUS;
	}
	public String getPCATE_DESC() {
		return PCATE_DESC;
	}
	public void setPCATE_DESC(String pCATE_DESC) {
		PCATE_DESC = pCATE_DESC;
	}
	public String getPCATE_NAME() {
		return PCATE_NAME;
	}
	public void setPCATE_NAME(String pCATE_NAME) {
		PCATE_NAME = pCATE_NAME;
	}
	public String getPCATE_ID() {
		return PCATE_ID;
	}
	public void setPCATE_ID(String pCATE_ID) {
		PCATE_ID = pCATE_ID;
	}
	
	
	
}
