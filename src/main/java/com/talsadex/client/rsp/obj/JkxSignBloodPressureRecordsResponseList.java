package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

/**
 * 签约市民测量血压记录json 外层Response
 *
 */
public class JkxSignBloodPressureRecordsResponseList extends JkxResponseBase{
	
	private ArrayList<JkxSignBloodPressureRecordsResponse>mList; 
	
	/**
	 * @return the mList
	 */
	public ArrayList<JkxSignBloodPressureRecordsResponse> getmList() {
		return mList;
	}

	/**
	 * Appends the record to the list; null is ignored.
	 * @param mList the record to add
	 */
	public void setmList(JkxSignBloodPressureRecordsResponse mList) {
		if(mList==null) return;
		// The list is created lazily, so getmList returns null, not an empty list, until a record
		// has been added.
		if(this.mList==null){
			this.mList = new ArrayList<JkxSignBloodPressureRecordsResponse>();
		}
		this.mList.add(mList);
	}

}
