/*
 * Carries a single id string, unchecked and null until set.
 */
package com.talsadex.client.request.obj;

/**
 * 218.
 */
public class DeviceDetailRequest extends AccountRequest {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
