/*
 * Holds one indicator code on AccountRequest; setPhone writes it and getIndCode reads it back.
 */
package com.talsadex.client.request.obj;

/**
 * 130 指标历史: the indicator code, paged.
 */
public class Phone extends AccountRequest {

	private String indCode;

	public String getIndCode() {
		return indCode;
	}

	public void setPhone(String value) {
		this.indCode = value;
	}
}
