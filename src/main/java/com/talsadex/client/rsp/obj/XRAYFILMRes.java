/*
 * Holds one string result that stays null until the setter stores a value.
 */
package com.talsadex.client.rsp.obj;

/**
 * 胸部X线片：单个字符串结果，未设置时为null。
 */
public class XRAYFILMRes {

	private String XRAYFILM;

	public String getXRAYFILM() {
		return XRAYFILM;
	}

	public void setXRAYFILM(String xRAYFILM) {
		XRAYFILM = xRAYFILM;
	}
}
