/*
 * Adds to JkxResponseBase a PAGE list of JkxHealthCertificateResponse entries, null until setPAGE
 * stores one.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxHealthCertificateListResponse  extends JkxResponseBase{
	private ArrayList<JkxHealthCertificateResponse> PAGE;

	public ArrayList<JkxHealthCertificateResponse> getPAGE() {
		return PAGE;
	}

	public void setPAGE(ArrayList<JkxHealthCertificateResponse> pAGE) {
		PAGE = pAGE;
	}
	
	
}
