package com.talsadex.client.rsp.obj;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 服务包
 * 
 */
public class JkxServiceBagResponseList implements Serializable{
	
	
	/**
	 * Changing this value breaks reading back instances serialized under the old one.
	 */
	private static final long serialVersionUID = 1L;
	private ArrayList<JkxServiceBagResponse> PAGE;

	/**
	 * @return the pAGE
	 */
	public ArrayList<JkxServiceBagResponse> getPAGE() {
		return PAGE;
	}

	/**
	 * @param pAGE the pAGE to set
	 */
	public void setPAGE(ArrayList<JkxServiceBagResponse> pAGE) {
		PAGE = pAGE;
	}

}
