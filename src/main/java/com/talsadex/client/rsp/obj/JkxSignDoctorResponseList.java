/*
 * Collects doctor entries one by one: setmList appends each non-null entry and creates the list on
 * first use, so getmList returns null until then.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxSignDoctorResponseList extends JkxResponseBase {

	private ArrayList<JkxSignDoctorResponse> mList;

	public ArrayList<JkxSignDoctorResponse> getmList() {
		return mList;
	}

	public void setmList(JkxSignDoctorResponse rsp) {
		if (rsp != null) {
			if (mList == null)
				mList = new ArrayList<JkxSignDoctorResponse>();
			mList.add(rsp);
		}
	}

	
}
