/*
 * Wraps a list of per-child vaccination pages in the PAGE field; the setter replaces the whole
 * list by storing the reference it is given, and the getter returns null until it is set.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxVaccinationPageListResponse extends JkxResponseBase {
	private ArrayList<JkxVaccinationPageResponse> PAGE;

	public ArrayList<JkxVaccinationPageResponse> getPAGE() {
		return PAGE;
	}

	public void setPAGE(ArrayList<JkxVaccinationPageResponse> pAGE) {
		PAGE = pAGE;
	}
}
