/*
 * Holds one record id on AccountRequest, set and returned unchanged and null until assigned.
 */
package com.talsadex.client.request.obj;

/**
 * Examination detail: the record id.
 */
public class RecordCode extends AccountRequest {

	private String recordId;

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
}
