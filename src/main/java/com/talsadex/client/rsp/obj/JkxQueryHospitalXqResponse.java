package com.talsadex.client.rsp.obj;

import java.util.ArrayList;
import java.util.List;

public class JkxQueryHospitalXqResponse extends JkxResponseBase {
	private String IS_COLLECTION;
	private List<HospitalXq> mHospitalXqList;
	/**
	 * @return the iS_COLLECTION
	 */
	public String getIS_COLLECTION() {
		return IS_COLLECTION;
	}
	/**
	 * @param iS_COLLECTION the iS_COLLECTION to set
	 */
	public void setIS_COLLECTION(String iS_COLLECTION) {
		IS_COLLECTION = iS_COLLECTION;
	}
	/**
	 * @return the mHospitalXqList
	 */
	public List<HospitalXq> getmHospitalXqList() {
		return mHospitalXqList;
	}
	/**
	 * @param mHospitalXq the item to add to mHospitalXqList; ignored if null
	 */
	public void setmHospitalXqList(HospitalXq mHospitalXq) {
		if (mHospitalXq != null) {
			// The list is created on the first non-null item. Until then getmHospitalXqList
			// returns null, not an empty list, and every later call appends, duplicates included.
			if (mHospitalXqList == null) {
				mHospitalXqList = new ArrayList<HospitalXq>();
			}
			mHospitalXqList.add(mHospitalXq);
		}
	}
	
}
