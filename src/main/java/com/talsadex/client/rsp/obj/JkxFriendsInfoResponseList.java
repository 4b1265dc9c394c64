/*
 * Gathers JkxFriendsInfoResponse items; setmListJg appends each non-null argument to a list it
 * creates on first use, and getmList returns null before any add.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxFriendsInfoResponseList extends JkxResponseBase {
    private ArrayList<JkxFriendsInfoResponse> mList;

    public ArrayList<JkxFriendsInfoResponse> getmList() {
	return mList;
}

/**
 * Each call adds one more entry, so passing the same object twice stores it twice.
 */
public void setmListJg(JkxFriendsInfoResponse mList) {
	if(mList != null){
	    if(this.mList == null){
		this.mList = new ArrayList<JkxFriendsInfoResponse>();
	    }
	    this.mList.add(mList);
	}
}

	
}
