/*
 * setWardName forwards its value to the inherited setSignedId.
 */
package com.talsadex.client.request.obj;

/**
 * 257 签约记录详情.
 */
public class Ward extends SignedIdRequest {

	public void setWardName(String value) {
		setSignedId(value);
	}
}
