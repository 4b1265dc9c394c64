/*
 * Plain holder of avType, avVersion and acCode; AvCodeRequest extends it and writes all three
 * through these setters under other names.
 */
package com.talsadex.client.request.obj;

/**
 * 265.
 */
public class AppVersionCheckRequest extends AccountRequest {

	private String avType;
	private String avVersion;
	private String acCode;

	public String getAvType() {
		return avType;
	}

	public void setAvType(String avType) {
		this.avType = avType;
	}

	public String getAvVersion() {
		return avVersion;
	}

	public void setAvVersion(String avVersion) {
		this.avVersion = avVersion;
	}

	public String getAcCode() {
		return acCode;
	}

	public void setAcCode(String acCode) {
		this.acCode = acCode;
	}
}
