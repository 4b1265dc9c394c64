/*
 * Wraps one page of JkxHYListResponse entries in a single PAGE list, null until set.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxHYListResponseList {
	private ArrayList<JkxHYListResponse> PAGE;

	public ArrayList<JkxHYListResponse> getPAGE() {
		return PAGE;
	}

	public void setPAGE(ArrayList<JkxHYListResponse> pAGE) {
		PAGE = pAGE;
	}
	
}
