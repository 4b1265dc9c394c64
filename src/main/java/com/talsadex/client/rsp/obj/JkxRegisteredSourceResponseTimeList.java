/*
 * Gathers registered-source entries on top of the base response fields.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxRegisteredSourceResponseTimeList extends JkxResponseBase {
	private ArrayList<JkxRegisteredSourceResponse> mList;

	public ArrayList<JkxRegisteredSourceResponse> getmList() {
		return mList;
	}

	/**
	 * Appends one entry per non-null call and skips null, so getmList returns null until the first
	 * append.
	 */
	public void setmList(JkxRegisteredSourceResponse mList) {
		if (mList != null) {
			if (this.mList == null) {
				this.mList = new ArrayList<JkxRegisteredSourceResponse>();
			}
			this.mList.add(mList);
		}
	}
	
}
