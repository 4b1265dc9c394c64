/*
 * Collects JkxNotificationBroadResponse items into mList one at a time: setmList appends instead
 * of replacing, ignores null and creates the list on first use.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxNotificationBroadResponseList extends JkxResponseBase{
	
	private ArrayList<JkxNotificationBroadResponse> mList;

	/**
	 * Returns the internal list itself, which is null until setmList receives a non-null item.
	 */
	public ArrayList<JkxNotificationBroadResponse> getmList() {
		return mList;
	}

	public void setmList(JkxNotificationBroadResponse item) {
		if (item != null) {
			if (mList == null) {
				mList = new ArrayList<JkxNotificationBroadResponse>();
			}
			mList.add(item);
		}
	}

}
