/*
 * Both alias setters write AcIdRequest's acId, so the later call wins.
 */
package com.talsadex.client.request.obj;

/**
 * 279 首页模板.
 */
public class Nickname extends AcIdRequest {

	public void setNickname(String value) {
		setAcId(value);
	}

	public void setCityCode(String value) {
		setAcId(value);
	}
}
