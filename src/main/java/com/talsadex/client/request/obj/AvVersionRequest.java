/*
 * Setters are named for the caller's values: setAppType fills avType, setChannel fills avChannel
 * and setVersionCode fills avVersion. Each is read back by its av-prefixed getter.
 */
package com.talsadex.client.request.obj;

/**
 * 103 检查版本: app type, channel and version code.
 */
public class AvVersionRequest extends AccountRequest {

	private String avType;
	private String avChannel;
	private String avVersion;

	public String getAvType() {
		return avType;
	}

	public String getAvChannel() {
		return avChannel;
	}

	public String getAvVersion() {
		return avVersion;
	}

	public void setAppType(String value) {
		this.avType = value;
	}

	public void setChannel(String value) {
		this.avChannel = value;
	}

	public void setVersionCode(String value) {
		this.avVersion = value;
	}
}
