/*
 * Holds four department strings with no base class. PARENT_ID and ID are plain text, and nothing
 * checks that a parent exists or builds a tree from them, so grouping is left to callers.
 */
package com.talsadex.client.rsp.obj;

/**
 * 获取指定的医院科室信息返回类
 * 
 */
public class JkxDepartMenResponse {

	private String PARENT_ID;
	private String ID;
	private String NAME;
	/**
	 * NS_TOATAL keeps its spelling in the field and accessors, and as a String it must be parsed
	 * before any arithmetic.
	 */
	private String NS_TOATAL;

	public String getPARENT_ID() {
		return PARENT_ID;
	}

	public void setPARENT_ID(String pARENT_ID) {
		PARENT_ID = pARENT_ID;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String nAME) {
		NAME = nAME;
	}

	public String getNS_TOATAL() {
		return NS_TOATAL;
	}

	public void setNS_TOATAL(String nS_TOATAL) {
		NS_TOATAL = nS_TOATAL;
	}

}
