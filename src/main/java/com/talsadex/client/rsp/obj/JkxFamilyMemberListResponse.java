/*
 * Collects JkxFamilyMemberResponse items through setmList, which appends one item per call and
 * creates the list on first use.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxFamilyMemberListResponse extends JkxResponseBase{

    private ArrayList<JkxFamilyMemberResponse> mList;

    public ArrayList<JkxFamilyMemberResponse> getmList() {
	return mList;
}

/**
 * Null arguments are skipped, so getmList returns null if no non-null item was ever added.
 */
public void setmList(JkxFamilyMemberResponse mList) {
	if(mList != null){
	    if(this.mList == null){
		this.mList = new ArrayList<JkxFamilyMemberResponse>();
	    }
	    this.mList.add(mList);
	}
}

}
