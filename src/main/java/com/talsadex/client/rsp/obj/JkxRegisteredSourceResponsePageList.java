/*
 * The same append pattern one level up: date-list items, each holding its own time lists, are
 * gathered one per setmList call.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

/**
 * 号源页：按日期分组的列表。
 */
public class JkxRegisteredSourceResponsePageList extends JkxResponseBase {
	private ArrayList<JkxRegisteredSourceResponseDateList> mList;

	/**
	 * Returns the live list, not a copy, so changes made through it show in this object; it is
	 * null if nothing was added.
	 */
	public ArrayList<JkxRegisteredSourceResponseDateList> getmList() {
		return mList;
	}

	public void setmList(JkxRegisteredSourceResponseDateList mList) {
		// 每次追加一项，忽略null
		if (mList != null) {
			if (this.mList == null) {
				this.mList = new ArrayList<JkxRegisteredSourceResponseDateList>();
			}
			this.mList.add(mList);
		}
	}
}
