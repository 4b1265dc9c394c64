/*
 * Holds one page of heart-detect records on top of the base response fields, kept as the list
 * passed in.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxQueryHeartDetectResponseList extends JkxResponseBase {
	private ArrayList<JkxQueryHeartDetectResponse> PAGE;

	public ArrayList<JkxQueryHeartDetectResponse> getPAGE() {
		return PAGE;
	}

	public void setPAGE(ArrayList<JkxQueryHeartDetectResponse> PAGE) {
		this.PAGE = PAGE;
	}
}
