/*
 * Holds one appType string beside the inherited paging fields, null until set.
 */
package com.talsadex.client.request.obj;

/**
 * 164 第三方服务: the app type.
 */
public class AppTypeRequest extends AccountRequest {

	private String appType;

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}
}
