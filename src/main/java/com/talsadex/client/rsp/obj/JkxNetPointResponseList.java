/*
 * Collects JkxNetPointResponse entries; each non-null item passed to setmList is appended to a
 * lazily created list, and getmList returns that list itself, or null if nothing was added.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxNetPointResponseList extends JkxResponseBase{
	
	private ArrayList<JkxNetPointResponse> mList;

	public ArrayList<JkxNetPointResponse> getmList() {
		return mList;
	}

	public void setmList(JkxNetPointResponse item) {
		if (item != null) {
			if (mList == null) {
				mList = new ArrayList<JkxNetPointResponse>();
			}
			mList.add(item);
		}
	}

}
