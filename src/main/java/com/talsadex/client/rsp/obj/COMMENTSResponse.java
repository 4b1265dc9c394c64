package com.talsadex.client.rsp.obj;

/**
 * Holds the text of one comment, null until set.
 */
public class COMMENTSResponse {

	private String DESC_CONTENT;//内容

	public String getDESC_CONTENT() {
		return DESC_CONTENT;
	}

	public void setDESC_CONTENT(String dESC_CONTENT) {
		DESC_CONTENT = dESC_CONTENT;
	}
	
}
