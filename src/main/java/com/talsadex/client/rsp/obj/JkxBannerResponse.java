/*
 * Holds one banner's image, title and link as Strings; it does not extend JkxResponseBase, so it
 * carries only these three values.
 */
package com.talsadex.client.rsp.obj;

/**
 * Banner返回的数据格式
 */
public class JkxBannerResponse {
	private String IMAGE;
	private String TITLE;
	private String URL;

	public String getTITLE() {
		return TITLE;
	}
	public void setTITLE(String value) {
		this.TITLE = value;
	}

	public String getIMAGE() {
		return IMAGE;
	}
	public void setIMAGE(String value) {
		this.IMAGE = value;
	}

	public String getURL() {
		return URL;
	}
	public void setURL(String value) {
		this.URL = value;
	}

}
