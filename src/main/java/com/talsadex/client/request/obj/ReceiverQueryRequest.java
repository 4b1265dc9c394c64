/*
 * Holds the receiver's sfcode and name plus a hospital id on AccountRequest. The three are
 * independent strings with matching setters and getters, none of them checked or defaulted.
 */
package com.talsadex.client.request.obj;

/**
 * 242 就诊卡.
 */
public class ReceiverQueryRequest extends AccountRequest {

	private String receiveSfcode;
	private String hosId;
	private String receiveName;

	public String getReceiveSfcode() {
		return receiveSfcode;
	}

	public void setReceiveSfcode(String receiveSfcode) {
		this.receiveSfcode = receiveSfcode;
	}

	public String getHosId() {
		return hosId;
	}

	public void setHosId(String hosId) {
		this.hosId = hosId;
	}

	public String getReceiveName() {
		return receiveName;
	}

	public void setReceiveName(String receiveName) {
		this.receiveName = receiveName;
	}
}
