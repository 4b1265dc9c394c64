/*
 * One setter that passes the area id to the parent's setAcId.
 */
package com.talsadex.client.request.obj;

/**
 * 279 首页模板 as asked by the consultation view: the area id.
 */
public class AreaQuery extends Nickname {

	public void setAreaId(String value) {
		setAcId(value);
	}
}
