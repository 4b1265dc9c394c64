/*
 * Gathers JkxDoctorTeamResponse entries into a list created on first use.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxDoctorTeamResponseList extends JkxResponseBase{

	
	private ArrayList<JkxDoctorTeamResponse> mList;

	public ArrayList<JkxDoctorTeamResponse> getmList() {
		return mList;
	}

	/**
	 * Appends on each call and skips null. getmList returns the live list, or null before the
	 * first add.
	 */
	public void setmList(JkxDoctorTeamResponse mList) {
		if(null != mList){
			if(null == this.mList){
				this.mList = new ArrayList<JkxDoctorTeamResponse>();
			}
			this.mList.add(mList);
		}

	}

	
	
}
