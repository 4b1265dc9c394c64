/*
 * Collects agency entries one by one: setmList appends each non-null entry and creates the list on
 * first use, so getmList returns null until then.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxSignHospitalResponseList extends JkxResponseBase {

	private ArrayList<JkxSignHospitalResponse> mList;

	public ArrayList<JkxSignHospitalResponse> getmList() {
		return mList;
	}

	public void setmList(JkxSignHospitalResponse rsp) {
		if (rsp != null) {
			if (mList == null)
				mList = new ArrayList<JkxSignHospitalResponse>();
			mList.add(rsp);
		}
	}

	
}
