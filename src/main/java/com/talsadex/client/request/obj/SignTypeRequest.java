/*
 * Pairs a signed id with a type string; both have plain accessors and stay null until set.
 */
package com.talsadex.client.request.obj;

/**
 * 256.
 */
public class SignTypeRequest extends AccountRequest {

	private String signedId;
	private String type;

	public String getSignedId() {
		return signedId;
	}

	public void setSignedId(String signedId) {
		this.signedId = signedId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
