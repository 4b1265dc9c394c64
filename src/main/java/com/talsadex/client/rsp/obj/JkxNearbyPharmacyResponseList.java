/*
 * Subclass of JkxResponseBase collecting JkxNearbyPharmacyResponse items; setmList appends one
 * item per call, skips null and creates the list lazily, so getmList returns null until a non-null
 * item is added.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxNearbyPharmacyResponseList extends JkxResponseBase{
	
	private ArrayList<JkxNearbyPharmacyResponse> mList;

	public ArrayList<JkxNearbyPharmacyResponse> getmList() {
		return mList;
	}

	public void setmList(JkxNearbyPharmacyResponse item) {
		if (item != null) {
			if (mList == null) {
				mList = new ArrayList<JkxNearbyPharmacyResponse>();
			}
			mList.add(item);
		}
	}

}
