/*
 * Gathers JkxDepartMenResponse records into a list created on first use, one record per setmList
 * call.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

/**
 * 获取首页科室返回类
 * 
 */
public class JkxDepartMentResponseList extends JkxResponseBase {

	private ArrayList<JkxDepartMenResponse> mList;

	public ArrayList<JkxDepartMenResponse> getmList() {
		return mList;
	}

	/**
	 * Appends instead of replacing and skips null, so getmList returns null when nothing non-null
	 * was added.
	 */
	public void setmList(JkxDepartMenResponse mList) {
		if(null != mList){
			if(null == this.mList){
				this.mList = new ArrayList<JkxDepartMenResponse>();
			}
			this.mList.add(mList);
		}
	}
	
	

	
	
}
