/*
 * Gathers JkxDesignatedHospitalResponse items into a list created on first use.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxDesignatedHospitalResponseList extends JkxResponseBase{

	
	private ArrayList<JkxDesignatedHospitalResponse> mList;

	public ArrayList<JkxDesignatedHospitalResponse> getmList() {
		return mList;
	}

	/**
	 * This setter is named setmListJg, not setmList. It appends one item per call and skips null,
	 * leaving getmList null until the first add.
	 */
	public void setmListJg(JkxDesignatedHospitalResponse mList) {
		if(null != mList){
			if(null == this.mList){
				this.mList = new ArrayList<JkxDesignatedHospitalResponse>();
			}
			this.mList.add(mList);
		}
	}

}
