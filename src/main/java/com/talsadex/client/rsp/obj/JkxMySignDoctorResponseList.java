/*
 * Response carrying two separate lists of JkxSignDoctorResponse, mList and mNearList, filled one
 * item at a time through setters that append rather than replace.
 */
package com.talsadex.client.rsp.obj;

import java.util.ArrayList;

public class JkxMySignDoctorResponseList extends JkxResponseBase{

	private ArrayList<JkxSignDoctorResponse> mList;
	private ArrayList<JkxSignDoctorResponse> mNearList;

	public ArrayList<JkxSignDoctorResponse> getmList() {
		return mList;
	}

	/**
	 * Appends and skips null items; the list is created on the first non-null item, so getmList
	 * returns null until then.
	 */
	public void setmList(JkxSignDoctorResponse item) {
		if (item != null) {
			if (mList == null) {
				mList = new ArrayList<JkxSignDoctorResponse>();
			}
			mList.add(item);
		}
	}

	public ArrayList<JkxSignDoctorResponse> getmNearList() {
		return mNearList;
	}

	/**
	 * Same append rule, applied to mNearList only.
	 */
	public void setmNearList(JkxSignDoctorResponse itemNear) {
		if (itemNear != null) {
			if (mNearList == null) {
				mNearList = new ArrayList<JkxSignDoctorResponse>();
			}
			mNearList.add(itemNear);
		}
	}
}
