package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxQueryPointsDetailedResponseList extends JkxResponseBase {
	private ArrayList<JkxQueryPointsDetailedResponse> mList;
	/**
	 * @return the mList
	 */
	public ArrayList<JkxQueryPointsDetailedResponse> getmList() {
		return mList;
	}
	/**
	 * @param mList the item to add to the list; ignored if null
	 */
	public void setmList(JkxQueryPointsDetailedResponse mList) {
		if (mList != null) {
			// Each call appends and duplicates are kept. getmList returns null until one non-null
			// entry has been added.
			if (this.mList == null) {
				this.mList = new ArrayList<JkxQueryPointsDetailedResponse>();
			}
			this.mList.add(mList);
		}
	}
}
