/*
 * Collects JkxB020011Response records into a lazily created list.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

/**
 *
 * @ClassName: JkxB020011ResponseList
 * @Description: (健康档案查询返回数据的封装)
 */
public class JkxB020011ResponseList extends JkxResponseBase {

	private ArrayList<JkxB020011Response> mList;

	public ArrayList<JkxB020011Response> getmList() {
		return mList;
	}

	/**
	 * Appends one record rather than replacing the list; null is skipped, so getmList stays null
	 * until a non-null record arrives.
	 */
	public void setmList(JkxB020011Response mLists) {
		if (mLists != null) {
			if (mList == null) {
				mList = new ArrayList<JkxB020011Response>();
			}
			mList.add(mLists);
		}
	}

}
