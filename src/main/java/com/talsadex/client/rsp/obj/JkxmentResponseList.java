/*
 * Collects JkxmenResponse entries through an append-style setter, working the same way as the
 * vaccination page list: getmList returns null until the first non-null entry is added.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxmentResponseList extends JkxResponseBase {
	private ArrayList<JkxmenResponse> mList;

	public ArrayList<JkxmenResponse> getmList() {
		return mList;
	}

	/**
	 * Each call adds one entry and null is ignored. Example: setmList(x) then setmList(x) yields a
	 * two-element list holding x twice.
	 */
	public void setmList(JkxmenResponse list) {
		if (list != null) {
			if(this.mList == null){
				mList = new ArrayList<JkxmenResponse>();
			}
			mList.add(list);
		}
	}
	
}
