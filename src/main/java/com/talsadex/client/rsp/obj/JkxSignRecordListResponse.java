/*
 * Wraps a page of signing record summaries; the list reference is stored and returned as given,
 * and is null until set.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxSignRecordListResponse {
    private ArrayList<JkxSignRecordResponse> PAGE;

	public ArrayList<JkxSignRecordResponse> getPAGE() {
		return PAGE;
	}

	public void setPAGE(ArrayList<JkxSignRecordResponse> pAGE) {
		PAGE = pAGE;
	}

}
