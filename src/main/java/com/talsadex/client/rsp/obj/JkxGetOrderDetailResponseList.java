/*
 * Wraps one page of JkxGetOrderDetailResponse records in a single PAGE list, null until setPAGE
 * stores one.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxGetOrderDetailResponseList {
	private ArrayList<JkxGetOrderDetailResponse> PAGE;

	public ArrayList<JkxGetOrderDetailResponse> getPAGE() {
		return PAGE;
	}

	public void setPAGE(ArrayList<JkxGetOrderDetailResponse> pAGE) {
		PAGE = pAGE;
	}
	
}
