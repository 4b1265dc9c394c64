/*
 * Wraps one page of record detail entries; setPAGE stores the given list reference and getPAGE
 * returns it, null until set.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxSignRecordDetailResponseList {
	    private ArrayList<JkxSignRecordDetailResponse> PAGE;

		public ArrayList<JkxSignRecordDetailResponse> getPAGE() {
			return PAGE;
		}

		public void setPAGE(ArrayList<JkxSignRecordDetailResponse> pAGE) {
			PAGE = pAGE;
		}
	
}
