/*
 * Plain holder of six strings, each with a same-named getter and setter and no checks, so anything
 * left unset stays null beside the inherited paging pair.
 */
package com.talsadex.client.request.obj;

/**
 * 208 绑定健康卡.
 */
public class AccountBindRequest extends AccountRequest {

	private String mobile;
	private String securityCode;
	private String type;
	private String code;
	/**
	 * acCode is separate from code; setting one never touches the other.
	 */
	private String acCode;
	private String name;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getSecurityCode() {
		return securityCode;
	}

	public void setSecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getAcCode() {
		return acCode;
	}

	public void setAcCode(String acCode) {
		this.acCode = acCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
