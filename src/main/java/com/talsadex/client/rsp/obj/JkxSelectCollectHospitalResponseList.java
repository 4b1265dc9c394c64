/*
 * Collects hospital entries into one list. setmListJg appends rather than replaces and skips null,
 * and it creates the list on the first add, so getList returns null until then.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;
import java.util.List;

public class JkxSelectCollectHospitalResponseList extends JkxResponseBase {

	private List<JkxSelectCollectHospitalResponse> mList;

	public List<JkxSelectCollectHospitalResponse> getList() {
		return mList;
	}

	public void setmListJg(JkxSelectCollectHospitalResponse hospital) {
		if (hospital != null) {
			if (mList == null) {
				mList = new ArrayList<JkxSelectCollectHospitalResponse>();
			}
			mList.add(hospital);
		}
	}


}
