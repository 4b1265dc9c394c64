/*
 * Holds a single URL string with a plain getter and setter.
 */
package com.talsadex.client.rsp.obj;

public class JkxSecondAccountResponse {
	private String URL;

	public String getURL() {
		return URL;
	}

	public void setURL(String URL) {
		this.URL = URL;
	}
}
