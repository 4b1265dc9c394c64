/*
 * Wraps a lazily created list of order records.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxAllOrderResponseList extends JkxResponseBase {

	private ArrayList<JkxAllOrderResponse> mList;

	public ArrayList<JkxAllOrderResponse> getmList() {
		return mList;
	}

	/**
	 * Appends one item; null is skipped, so getmList returns null until a non-null item is added.
	 */
	public void setmListJg(JkxAllOrderResponse mLists) {
		if (mLists != null) {
			if (mList == null) {
				mList = new ArrayList<JkxAllOrderResponse>();
			}
			mList.add(mLists);
		}
	}

}
