/*
 * Three strings (remarks, the signed id and the termination id), each with a plain getter and
 * setter and no validation.
 */
package com.talsadex.client.request.obj;

/**
 * 255 解约.
 */
public class SignTerminateRequest extends AccountRequest {

	private String remarks;
	/**
	 * signedId and terminationId are independent; nothing here links one to the other.
	 */
	private String signedId;
	private String terminationId;

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getSignedId() {
		return signedId;
	}

	public void setSignedId(String signedId) {
		this.signedId = signedId;
	}

	public String getTerminationId() {
		return terminationId;
	}

	public void setTerminationId(String terminationId) {
		this.terminationId = terminationId;
	}
}
