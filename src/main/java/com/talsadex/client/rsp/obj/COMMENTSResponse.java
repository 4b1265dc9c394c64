/*
 * Carries one String of text through a plain getter and setter and is Serializable; the text is
 * not trimmed or checked.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class COMMENTSResponse implements Serializable {

	private String DESC_CONTENT;//内容

	public String getDESC_CONTENT() {
		return DESC_CONTENT;
	}

	public void setDESC_CONTENT(String dESC_CONTENT) {
		DESC_CONTENT = dESC_CONTENT;
	}
	
}
