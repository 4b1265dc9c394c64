/*
 * Carries one record id string, null until setId is called.
 */
package com.talsadex.client.request.obj;

/**
 * 185: the record id.
 */
public class BloodPressureEvaluateRequest extends AccountRequest {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
