package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxHealthDzblListResponse  extends JkxResponseBase{
	private ArrayList<JkxHealthDzblResponse> mList;

	/**
	 * Returns null until the first non-null record is added. A null argument is ignored and never
	 * creates the list.
	 */
	public ArrayList<JkxHealthDzblResponse> getmList() {
		return mList;
	}

	// Appends the given record to the list, creating the list on first use
	public void setmList(JkxHealthDzblResponse response) {
		if(response != null){
			if(mList == null){
				mList = new ArrayList<JkxHealthDzblResponse>();
			}
			mList.add(response);
		}
	}


}
