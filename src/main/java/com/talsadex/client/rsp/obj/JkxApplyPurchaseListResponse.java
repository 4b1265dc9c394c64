/*
 * Wraps a page of purchase application entries in the PAGE list.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

/**
 * 
 * @ClassName: JkxApplyPurchaseListResponse 
 * @Description: (查询代购列表的返回值) 
 */
public class JkxApplyPurchaseListResponse extends JkxResponseBase {

	private ArrayList<JkxApplyPurchaseResponse> PAGE;
	
    public ArrayList<JkxApplyPurchaseResponse> getPAGE() {
        return PAGE;
    }
    
    /**
     * Keeps the caller's list reference rather than a copy, and accepts null.
     */
    public void setPAGE(ArrayList<JkxApplyPurchaseResponse> value) {
        this.PAGE = value;
    }
    
}
