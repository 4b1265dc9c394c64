/*
 * Gathers JkxConsultativeResponse entries, created on first use, in a list typed by
 * JkxResponseBase, so readers of getmList cast elements back.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

/**
 * 医生会话列表返回类
 * 
 */
public class JkxConsultativeResponseList extends JkxResponseBase {

	
	private ArrayList<JkxResponseBase> mList;

	public ArrayList<JkxResponseBase> getmList() {
		return mList;
	}

	/**
	 * Appends one entry per call and skips null, leaving getmList null until the first non-null
	 * add.
	 */
	public void setmList(JkxConsultativeResponse mList) {
		if(null != mList){
			if(null == this.mList){
				this.mList = new ArrayList<JkxResponseBase>();
				
			}
			this.mList.add(mList);			
		}
	}


	
	
}
