/*
 * Carries one item id, null until set and not validated.
 */
package com.talsadex.client.request.obj;

/**
 * 224.
 */
public class ItemDetailRequest extends AccountRequest {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
