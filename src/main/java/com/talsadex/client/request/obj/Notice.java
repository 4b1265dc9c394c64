/*
 * Maps setNotice onto ItemDetailRequest's id, so the notice value travels as the id.
 */
package com.talsadex.client.request.obj;

/**
 * 224 科室详情.
 */
public class Notice extends ItemDetailRequest {

	public void setNotice(String value) {
		setId(value);
	}
}
