/*
 * Collects a day's time-list items, one per setmList call, and returns them from getmList.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

/**
 * 号源的一天：按时段分组的列表。
 */
public class JkxRegisteredSourceResponseDateList extends JkxResponseBase {
	private ArrayList<JkxRegisteredSourceResponseTimeList> mList;

	public ArrayList<JkxRegisteredSourceResponseTimeList> getmList() {
		return mList;
	}

	public void setmList(JkxRegisteredSourceResponseTimeList mList) {
		// 每次追加一项，忽略null
		if (mList != null) {
			// The list is created lazily, so getmList returns null until the first non-null item.
			// For example, setmList(a), setmList(null), setmList(b) leaves [a, b].
			if (this.mList == null) {
				this.mList = new ArrayList<JkxRegisteredSourceResponseTimeList>();
			}
			this.mList.add(mList);
		}
	}
}
