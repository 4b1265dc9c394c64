/*
 * Collects JkxThirdPartyAppsInfoResponse entries into a list, one per setmList call.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxThirdPartyAppsInfoResponseList extends JkxResponseBase {
	private ArrayList<JkxThirdPartyAppsInfoResponse> mList;

	public ArrayList<JkxThirdPartyAppsInfoResponse> getmList() {
		return mList;
	}

	/**
	 * Appends rather than replaces. Null is skipped, and getmList returns null until the first
	 * entry is added.
	 */
	public void setmList(JkxThirdPartyAppsInfoResponse jkxThirdPartyAppsInfoResponse) {
		if(jkxThirdPartyAppsInfoResponse!=null){
			if(mList==null){
				mList=new ArrayList<>();
			}
			mList.add(jkxThirdPartyAppsInfoResponse);
		}
	}
}
