/*
 * Holds a single appId string beside the paging fields.
 */
package com.talsadex.client.request.obj;

/**
 * 165: the app id.
 */
public class AppIdRequest extends AccountRequest {

	private String appId;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * Writes the same field as setAppId, so whichever call comes last decides the value.
	 */
	public void setId(String value) {
		this.appId = value;
	}
}
