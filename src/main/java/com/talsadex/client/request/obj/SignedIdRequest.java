/*
 * One signed id with plain accessors; Ward extends it to set the id under another name.
 */
package com.talsadex.client.request.obj;

/**
 * 257.
 */
public class SignedIdRequest extends AccountRequest {

	private String signedId;

	public String getSignedId() {
		return signedId;
	}

	public void setSignedId(String signedId) {
		this.signedId = signedId;
	}
}
