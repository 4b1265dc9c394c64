/*
 * Collects JkxCheapBusinessResponse items into a list that is created on first use and grows by
 * one entry per setmList call.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxCheapBusinessResponseList extends JkxResponseBase{

	private ArrayList<JkxCheapBusinessResponse> mList;

	public ArrayList<JkxCheapBusinessResponse> getmList() {
		return mList;
	}

	/**
	 * Appends instead of replacing and ignores null, so getmList stays null until the first
	 * non-null item arrives.
	 */
	public void setmList(JkxCheapBusinessResponse mList) {
		if(null != mList){
			if(null== this.mList){
				this.mList=new ArrayList<JkxCheapBusinessResponse>();
			}
			this.mList.add(mList);
		}
	}
	
	
	
	
	
}
