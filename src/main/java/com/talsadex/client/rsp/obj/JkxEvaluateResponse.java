/*
 * Holds one private RESULT string and extends JkxResponseBase, and nothing here checks which value
 * is stored.
 */
package com.talsadex.client.rsp.obj;

public class JkxEvaluateResponse extends JkxResponseBase{

	private String RESULT;					//"RESULT":"S", S成功显示   E失败显示
	
	public String getRESULT() {
		return RESULT;
	}

	public void setRESULT(String rESULT) {
		RESULT = rESULT;
	}
	
	
}
