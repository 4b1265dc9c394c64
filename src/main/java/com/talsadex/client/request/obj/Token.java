/*
 * The member id and bag id are written only through setTokenValue and setTokenExpiry, and are read
 * through getMemberId and getBagId.
 */
package com.talsadex.client.request.obj;

/**
 * 220 添加服务包.
 */
public class Token extends AccountRequest {

	private String memberId;
	private String bagId;

	public String getMemberId() {
		return memberId;
	}

	public String getBagId() {
		return bagId;
	}

	public void setTokenValue(String value) {
		this.memberId = value;
	}

	public void setTokenExpiry(String value) {
		this.bagId = value;
	}
}
