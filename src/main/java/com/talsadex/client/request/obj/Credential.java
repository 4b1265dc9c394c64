/*
 * setUsername fills the inherited device id and setPassword fills the device type.
 */
package com.talsadex.client.request.obj;

/**
 * 250 绑定设备.
 */
public class Credential extends DeviceTypeRequest {

	public void setUsername(String value) {
		setDeviceId(value);
	}

	public void setPassword(String value) {
		setType(value);
	}
}
