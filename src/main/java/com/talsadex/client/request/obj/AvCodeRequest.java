/*
 * setType, setTypeCode and setChannel all write avType, so only the last call counts;
 * setVersionCode fills avVersion and setAreaId fills acCode.
 */
package com.talsadex.client.request.obj;

/**
 * 265 广告图.
 */
public class AvCodeRequest extends AppVersionCheckRequest {

	public void setType(String value) {
		setAvType(value);
	}

	public void setTypeCode(String value) {
		setAvType(value);
	}

	public void setChannel(String value) {
		setAvType(value);
	}

	public void setVersionCode(String value) {
		setAvVersion(value);
	}

	public void setAreaId(String value) {
		setAcCode(value);
	}
}
