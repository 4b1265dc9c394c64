/*
 * Holds JkxQueryFamilyMemberResponse items in a list that the first non-null value passed to
 * setmList creates.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxFamilyMemberList extends JkxResponseBase{
    private ArrayList<JkxQueryFamilyMemberResponse> mList;

    public ArrayList<JkxQueryFamilyMemberResponse> getmList() {
	return mList;
}

/**
 * Each call appends rather than replaces, and null arguments are ignored, so getmList stays null
 * until something is added.
 */
public void setmList(JkxQueryFamilyMemberResponse mList) {
	if(mList != null){
	    if(this.mList == null){
		this.mList = new ArrayList<JkxQueryFamilyMemberResponse>();
	    }
	    this.mList.add(mList);
	}
}

	
}
