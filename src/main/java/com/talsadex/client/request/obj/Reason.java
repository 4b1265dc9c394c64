/*
 * Holds one free-text reason string on AccountRequest, stored and returned unchanged and null
 * until set.
 */
package com.talsadex.client.request.obj;

/**
 * Statistic date text (view only).
 */
public class Reason extends AccountRequest {

	private String reasonText;

	public String getReasonText() {
		return reasonText;
	}

	public void setReasonText(String reasonText) {
		this.reasonText = reasonText;
	}
}
