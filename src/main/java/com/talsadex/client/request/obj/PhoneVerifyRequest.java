/*
 * Holds a mobile and a security code on AccountRequest, written through setPhone and setCode and
 * read by getMobile and getSecurityCode.
 */
package com.talsadex.client.request.obj;

/**
 * 133/134 手机验证: mobile and SMS code.
 */
public class PhoneVerifyRequest extends AccountRequest {

	private String mobile;
	private String securityCode;

	public String getMobile() {
		return mobile;
	}

	public String getSecurityCode() {
		return securityCode;
	}

	public void setPhone(String value) {
		this.mobile = value;
	}

	public void setCode(String value) {
		this.securityCode = value;
	}
}
