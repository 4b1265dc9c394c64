/*
 * Each setter writes a differently named field: setAccountId fills mobile, setAccountName fills
 * securityCode and setAccountType fills newPassword. The matching getters read them back.
 */
package com.talsadex.client.request.obj;

/**
 * 107 找回密码: mobile, SMS code and the new (hashed) password.
 */
public class Account extends AccountRequest {

	private String mobile;
	private String securityCode;
	private String newPassword;

	public String getMobile() {
		return mobile;
	}

	public String getSecurityCode() {
		return securityCode;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setAccountId(String value) {
		this.mobile = value;
	}

	public void setAccountName(String value) {
		this.securityCode = value;
	}

	public void setAccountType(String value) {
		this.newPassword = value;
	}
}
