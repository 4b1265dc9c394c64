/*
 * Stores one value under the field name slot1, with a plain getter and setter and no other fields.
 */
package com.talsadex.client.request.obj;

/**
 * Pharmacy search keyword (view only).
 */
public class RecordSummary extends AccountRequest {

	private String slot1;

	public String getSlot1() {
		return slot1;
	}

	public void setSlot1(String slot1) {
		this.slot1 = slot1;
	}
}
