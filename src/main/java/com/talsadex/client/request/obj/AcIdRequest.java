/*
 * Adds a single acId string to the paging fields inherited from AccountRequest.
 */
package com.talsadex.client.request.obj;

/**
 * 279.
 */
public class AcIdRequest extends AccountRequest {

	private String acId;

	public String getAcId() {
		return acId;
	}

	public void setAcId(String acId) {
		this.acId = acId;
	}
}
