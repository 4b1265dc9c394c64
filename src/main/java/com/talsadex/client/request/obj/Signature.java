/*
 * The only setter is setSignatureData, which stores its value as targetId, read back by
 * getTargetId.
 */
package com.talsadex.client.request.obj;

/**
 * 158/160 收藏医院: the hospital id.
 */
public class Signature extends AccountRequest {

	private String targetId;

	public String getTargetId() {
		return targetId;
	}

	public void setSignatureData(String value) {
		this.targetId = value;
	}
}
