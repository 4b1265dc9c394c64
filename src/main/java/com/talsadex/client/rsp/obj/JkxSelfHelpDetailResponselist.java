package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

/**
 * json外层
 *
 */
public class JkxSelfHelpDetailResponselist {
	
	/**
	 * The getter hands out this same list, so changes a caller makes to it show up here.
	 */
	private ArrayList<JkxSelfHelpDetailResponse> PAGE;

	/**
	 * @return the pAGE
	 */
	public ArrayList<JkxSelfHelpDetailResponse> getPAGE() {
		return PAGE;
	}

	/**
	 * @param pAGE the pAGE to set
	 */
	public void setPAGE(ArrayList<JkxSelfHelpDetailResponse> pAGE) {
		PAGE = pAGE;
	}
	

}
