/*
 * Carries a single String value behind plain accessors. The class is Serializable and does no
 * numeric parsing.
 */
package com.talsadex.client.rsp.obj;

import java.io.Serializable;

public class FATCURVEResponse implements Serializable {

	private String FAT_FATRATE;

	public String getFAT_FATRATE() {
		return FAT_FATRATE;
	}

	public void setFAT_FATRATE(String fAT_FATRATE) {
		FAT_FATRATE = fAT_FATRATE;
	}

	
}
