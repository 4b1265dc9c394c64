/*
 * Wraps the PAGE list of JkxPurchasePharmacyResponse entries; setPAGE replaces the whole list by
 * reference, unlike the append-style list setters in the other response classes.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxPurchasePharmacyListResponse  extends JkxResponseBase{

    private ArrayList<JkxPurchasePharmacyResponse> PAGE;

	public ArrayList<JkxPurchasePharmacyResponse> getPAGE() {
		return PAGE;
	}

	public void setPAGE(ArrayList<JkxPurchasePharmacyResponse> PAGE) {
		this.PAGE = PAGE;
	}
    
}
