/*
 * Read-only holder: with getters only, each field keeps whatever Gson sets from the response and
 * is null for any key the response lacks.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

/**
 * 签约机构列表（170）中的一项。由Gson按字段名填充，字段名与返回的键一致。
 */
public class hospitalResponse implements Serializable {
	private String BASEAGENCY_ID;//机构id
	private String BASEAGENCY_NAME;//机构名称
	private String BASEAGENCY_ADDRESS;//机构地址
	private String BASEAGENCY_URL;//机构图片
	/**
	 * Distance arrives as text, so it has to be parsed before numeric comparison or sorting.
	 */
	private String DISTANCE;//距离（km）

	public String getBASEAGENCY_ID() {
		return BASEAGENCY_ID;
	}

	public String getBASEAGENCY_NAME() {
		return BASEAGENCY_NAME;
	}

	public String getBASEAGENCY_ADDRESS() {
		return BASEAGENCY_ADDRESS;
	}

	public String getBASEAGENCY_URL() {
		return BASEAGENCY_URL;
	}

	public String getDISTANCE() {
		return DISTANCE;
	}
}
