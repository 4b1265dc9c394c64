/*
 * Holds one id on AccountRequest, stored and returned as given.
 */
package com.talsadex.client.request.obj;

/**
 * 253: the id.
 */
public class RecordDeleteRequest extends AccountRequest {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
