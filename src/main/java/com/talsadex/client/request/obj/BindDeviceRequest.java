/*
 * deviceId has its own accessors. The other three fields are filled through differently named
 * setters: setResidentId fills memberId, setRelationId fills receiveMemberId and setDeviceType
 * fills type.
 */
package com.talsadex.client.request.obj;

/**
 * 252 绑定设备.
 */
public class BindDeviceRequest extends AccountRequest {

	private String deviceId;
	private String memberId;
	/**
	 * Separate from memberId; setting one never changes the other.
	 */
	private String receiveMemberId;
	private String type;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getReceiveMemberId() {
		return receiveMemberId;
	}

	public String getType() {
		return type;
	}

	public void setResidentId(String value) {
		this.memberId = value;
	}

	public void setRelationId(String value) {
		this.receiveMemberId = value;
	}

	public void setDeviceType(String value) {
		this.type = value;
	}
}
