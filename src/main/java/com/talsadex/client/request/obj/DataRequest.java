/*
 * Carries one data string, passed through unchanged and null until set.
 */
package com.talsadex.client.request.obj;

/**
 * 217 手环数据.
 */
public class DataRequest extends AccountRequest {

	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
