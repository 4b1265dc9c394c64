/*
 * Holds a device id and a type string; Credential fills both from its username and password
 * setters.
 */
package com.talsadex.client.request.obj;

/**
 * 250.
 */
public class DeviceTypeRequest extends AccountRequest {

	private String deviceId;
	private String type;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
