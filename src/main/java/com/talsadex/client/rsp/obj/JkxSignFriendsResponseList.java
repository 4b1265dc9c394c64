/*
 * Collects friend entries one by one: setmList appends each non-null entry and creates the list on
 * first use, so getmList returns null until then.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxSignFriendsResponseList extends JkxResponseBase {

	private ArrayList<JkxSignFriendsResponse> mList;

	public ArrayList<JkxSignFriendsResponse> getmList() {
		return mList;
	}

	public void setmList(JkxSignFriendsResponse rsp) {
		if (rsp != null) {
			if (mList == null)
				mList = new ArrayList<JkxSignFriendsResponse>();
			mList.add(rsp);
		}
	}

	
}
