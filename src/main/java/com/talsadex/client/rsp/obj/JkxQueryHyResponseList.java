package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxQueryHyResponseList extends JkxResponseBase {
	private ArrayList<JkxHyResponse> mList;
	private String mPeriodStatus;

	/**
	 * @return the mList
	 */
	public ArrayList<JkxHyResponse> getmList() {
		return mList;
	}

	/**
	 * @param mList the item to add to the list; ignored if null
	 */
	public void setmList(JkxHyResponse mList) {
		if (mList != null) {
			// Each call appends, so duplicates are kept. With no non-null item added, getmList
			// returns null rather than an empty list.
			if (this.mList == null) {
				this.mList = new ArrayList<JkxHyResponse>();
			}
			this.mList.add(mList);
		}
	}

	/**
	 * @return the mPeriodStatus
	 */
	public String getmPeriodStatus() {
		return mPeriodStatus;
	}

	/**
	 * @param mPeriodStatus the mPeriodStatus to set
	 */
	public void setmPeriodStatus(String mPeriodStatus) {
		this.mPeriodStatus = mPeriodStatus;
	}
}
